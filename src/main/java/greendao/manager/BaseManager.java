/*
 * Empty generic base type that UserManager extends with User.
 */
package greendao.manager;

public abstract class BaseManager<T> {
}

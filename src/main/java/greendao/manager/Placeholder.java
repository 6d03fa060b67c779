/*
 * Declares an empty package-private class with no members.
 */
package greendao.manager;

class Placeholder {
}

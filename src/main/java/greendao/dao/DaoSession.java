/*
 * Builds the per-session UserDao from the master's shared configuration map. The constructor
 * clones the UserDao config before setting its identity scope, so each session keeps its own
 * entity cache and sessions made with different scope types do not affect each other.
 */
package greendao.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import greendao.entity.User;

/**
 * session对象通过master对象产生，这里如果需要读取数据，可以复用
 */

public class DaoSession extends AbstractDaoSession {
    private final UserDao userDao;
    private final DaoConfig userDaoConfig;

    public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<?
            extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(identityScopeType);
        userDao = new UserDao(userDaoConfig, this);
        registerDao(User.class, userDao);
    }

    public UserDao getUserDao() {
        return userDao;
    }
}

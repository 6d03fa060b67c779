/*
 * Keeps one process-wide UserManager that opens xp_user.db and stores user rows through a single
 * UserDao. The holder class builds the instance, opening the database, on the first getInstance
 * call. save inserts or updates by userId, the find methods return the first matching row or null,
 * and logout clears the online flag that findOnlineUser looks for.
 */
package greendao.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raldelor.xunpao.App;

import greendao.dao.DaoMaster;
import greendao.dao.DaoSession;
import greendao.dao.UserDao;
import greendao.entity.User;

/**
 * When running , can find user online!
 */
public class UserManager extends BaseManager<User> {

    private UserDao userDao;

    private static class SingletonHolder {
        /**
         * Class initialization runs once on first access, so the instance is created lazily and
         * only once even with concurrent callers.
         */
        private static final UserManager INSTANCE = new UserManager(App.getContext());
    }

    public static UserManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static boolean isAnyUserOnline() {
        User user = UserManager.getInstance().findOnlineUser();
        return user != null && user.isOnline();
    }

    public static boolean isUserOnline(User user) {
        return user != null && user.isOnline();
    }

    private UserManager(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "xp_user.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        userDao = daoSession.getUserDao();
    }

    /**
     * 判断是否存在，存在则更新，不存在则创建
     */
    public void save(User user) {
        User stored = findByUserId(user.getUserId());
        // Rows are matched on userId, not rowId, so an incoming User carrying any rowId still
        // updates the row stored for that userId.
        if (stored == null) {
            //denote that when new-insert , primary-key is null
            user.setRowId(null);
            // rowId was cleared just above so SQLite assigns a new key, which the dao writes back
            // into user.
            userDao.insert(user);
        } else {
            // Only these six fields are copied onto the stored row, which keeps its own rowId so
            // the update targets the existing row.
            stored.setApiToken(user.getApiToken());
            stored.setMobile(user.getMobile());
            stored.setAuth(user.isAuth());
            stored.setCoin(user.getCoin());
            stored.setCompleteInfo(user.isCompleteInfo());
            stored.setOnline(user.isOnline());
            userDao.update(stored);
        }
    }

    public void update(User user) {
        userDao.update(user);
    }

    public User findByUserId(long userId) {
        // limit(1) keeps unique() to at most one result, so it returns the first match or null
        // when none exists.
        return userDao.queryBuilder()
                .where(UserDao.Properties.userId.eq(userId))
                .limit(1)
                .unique();
    }

    public User findOnlineUser() {
        return userDao.queryBuilder()
                .where(UserDao.Properties.isOnline.eq(true))
                .limit(1)
                .unique();
    }

    public void logout() {
        User stored = userDao.queryBuilder()
                .where(UserDao.Properties.isOnline.eq(true))
                .limit(1)
                .unique();
        // Only the first online row found is cleared; any other online rows stay online.
        if (stored != null) {
            stored.setOnline(false);
            userDao.update(stored);
        }
    }
}

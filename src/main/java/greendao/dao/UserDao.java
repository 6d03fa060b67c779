/*
 * Maps User objects to rows of the USER table and back. createTable and dropTable issue the table
 * statements used by the master's helpers; bindValues turns an entity into statement parameters
 * for inserts and updates, and the readEntity methods rebuild entities from cursor rows. Column
 * order is shared by the table definition, the 1-based bind indexes, the 0-based cursor offsets
 * and the Properties ordinals, so a column added or moved must change all four together.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import greendao.entity.User;

public class UserDao extends AbstractDao<User, Long> {

    /**
     * Table name as written in the quoted SQL strings below; changing this constant alone leaves
     * those statements pointing at the old name.
     */
    public static final String TABLENAME = "USER";

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table does nothing instead of raising
        // an SQL error; onCreate passes false because it runs only when the database file is new.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the primitive-backed columns carry NOT NULL; _id is the INTEGER PRIMARY KEY, so
        // SQLite assigns it when an insert leaves it unbound, and DATE holds milliseconds as an
        // INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: rowId
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"API_TOKEN\" TEXT," + // 2: apiToken
                "\"MOBILE\" TEXT," + // 3: mobile
                "\"AVATAR\" TEXT," + // 4: avatar
                "\"NAME\" TEXT," + // 5: name
                "\"ICODE\" TEXT," + // 6: icode
                "\"COIN\" REAL NOT NULL ," + // 7: coin
                "\"MONEY\" REAL NOT NULL ," + // 8: money
                "\"IS_COMPLETE_INFO\" INTEGER NOT NULL ," + // 9: isCompleteInfo
                "\"IS_ONLINE\" INTEGER NOT NULL ," + // 10: isOnline
                "\"IS_AUTH\" INTEGER NOT NULL ," + // 11: isAuth
                "\"DATE\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Statements are reused between entities, and a parameter skipped below would otherwise
        // keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        // A null rowId leaves parameter 1 unbound, so an insert stores NULL into _id and SQLite
        // generates the key.
        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        // Each bind index is the cursor offset plus one: userId is parameter 2 here and offset+1
        // in readEntity.
        stmt.bindLong(2, entity.getUserId());

        String apiToken = entity.getApiToken();
        if (apiToken != null) {
            stmt.bindString(3, apiToken);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String icode = entity.getIcode();
        if (icode != null) {
            stmt.bindString(7, icode);
        }

        stmt.bindDouble(8, entity.getCoin());
        stmt.bindDouble(9, entity.getMoney());
        // Booleans are stored as 1 or 0; for example isOnline true binds 1 to parameter 11, and
        // readEntity turns any non-zero value back into true.
        stmt.bindLong(10, entity.isCompleteInfo() ? 1L : 0L);
        stmt.bindLong(11, entity.isOnline() ? 1L : 0L);

        stmt.bindLong(12, entity.isAuth() ? 1L : 0L);

        // Dates are stored as epoch milliseconds from getTime and rebuilt with new Date(long); a
        // null date leaves the column NULL.
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(13, date.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Same binding as the DatabaseStatement overload; both must stay identical or inserts and
        // updates would write different columns depending on which overload runs.
        stmt.clearBindings();

        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindLong(2, entity.getUserId());

        String apiToken = entity.getApiToken();
        if (apiToken != null) {
            stmt.bindString(3, apiToken);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(4, mobile);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String icode = entity.getIcode();
        if (icode != null) {
            stmt.bindString(7, icode);
        }

        stmt.bindDouble(8, entity.getCoin());
        stmt.bindDouble(9, entity.getMoney());
        stmt.bindLong(10, entity.isCompleteInfo() ? 1L : 0L);
        stmt.bindLong(11, entity.isOnline() ? 1L : 0L);
        stmt.bindLong(12, entity.isAuth() ? 1L : 0L);

        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(13, date.getTime());
        }
    }

    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column at the given offset; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Arguments follow the User constructor's parameter order, which matches the column order;
        // the offset lets the same code read columns that start at a non-zero position in the
        // cursor.
        User entity = new User( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
                cursor.getLong(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // apiToken
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mobile
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // icode
                cursor.getDouble(offset + 7), // coin
                cursor.getDouble(offset + 8), // money
                cursor.getShort(offset + 9) != 0, // isCompleteInfo
                cursor.getShort(offset + 10) != 0, // isOnline
                cursor.getShort(offset + 11) != 0, // isAuth
                cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12))
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of an existing instance in place, with the same null handling and
        // offsets as the constructing readEntity.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setApiToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIcode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCoin(cursor.getDouble(offset + 7));
        entity.setMoney(cursor.getDouble(offset + 8));
        // Any non-zero stored value reads as true, matching the 1 or 0 written by bindValues.
        entity.setCompleteInfo(cursor.getShort(offset + 9) != 0);
        entity.setOnline(cursor.getShort(offset + 10) != 0);
        entity.setAuth(cursor.getShort(offset + 11) != 0);
        entity.setDate(cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Writes the key SQLite assigned back into the entity, so a later update of the same
        // object finds its row by _id.
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // An entity whose rowId is null counts as not yet inserted.
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals equal the cursor offsets used in readEntity, and the true flag marks _id as the
         * primary key; conditions such as userId.eq(value) build WHERE clauses on the listed
         * column names.
         */
        public final static Property rowId = new Property(0, Long.class, "id", true, "_id");
        public final static Property userId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property apiToken = new Property(2, String.class, "apiToken", false, "API_TOKEN");
        public final static Property mobile = new Property(3, String.class, "mobile", false, "MOBILE");
        public final static Property avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property name = new Property(5, String.class, "name", false, "NAME");
        public final static Property icode = new Property(6, String.class, "icode", false, "ICODE");
        public final static Property coin = new Property(7, double.class, "coin", false, "COIN");
        public final static Property money = new Property(8, double.class, "money", false, "MONEY");
        public final static Property isCompleteInfo = new Property(9, boolean.class, "isCompleteInfo", false, "IS_COMPLETE_INFO");
        public final static Property isOnline = new Property(10, boolean.class, "isOnline", false, "IS_ONLINE");
        public final static Property isAuth = new Property(11, boolean.class, "isAuth", false, "IS_AUTH");
        public final static Property date = new Property(12, Date.class, "date", false, "DATE");
    }
}

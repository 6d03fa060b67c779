/*
 * Holds one user's data as a plain mutable bean; each field maps to one USER column through
 * UserDao, and the all-argument constructor takes values in column order.
 */
package greendao.entity;

import java.util.Date;

public class User {

    /**
     * Null until the row is inserted; UserDao then fills in the SQLite-assigned key, and
     * UserManager.save clears it before inserting.
     */
    private Long rowId;
    /**
     * The identifier UserManager looks rows up by; being primitive it is never null, matching its
     * NOT NULL column.
     */
    private long userId;
    private String apiToken;
    private String mobile;
    private String avatar;
    private String name;
    private String icode;
    private double coin;// 金币
    private double money;// 钱
    private boolean isCompleteInfo;// isCompleteInfo
    private boolean isOnline; // 是否在线
    private boolean isAuth; //是否实名认证
    /**
     * Nullable; persisted as epoch milliseconds.
     */
    private Date date;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isAuth() {
        return isAuth;
    }

    public void setAuth(boolean auth) {
        isAuth = auth;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public boolean isCompleteInfo() {
        return isCompleteInfo;
    }

    public void setCompleteInfo(boolean completeInfo) {
        isCompleteInfo = completeInfo;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public String getIcode() {
        return icode;
    }

    public void setIcode(String icode) {
        this.icode = icode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getApiToken() {
        return apiToken;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    /**
     * Parameter order matches the cursor offsets UserDao.readEntity reads, 0 for rowId through 12
     * for date, so reordering parameters must be mirrored there.
     */
    public User(Long rowId, long userId, String apiToken, String mobile,
            String avatar, String name, String icode, double coin, double money,
            boolean isCompleteInfo, boolean isOnline, boolean isAuth, Date date) {
        this.rowId = rowId;
        this.userId = userId;
        this.apiToken = apiToken;
        this.mobile = mobile;
        this.avatar = avatar;
        this.name = name;
        this.icode = icode;
        this.coin = coin;
        this.money = money;
        this.isCompleteInfo = isCompleteInfo;
        this.isOnline = isOnline;
        this.isAuth = isAuth;
        this.date = date;
    }

    /**
     * Lets callers build a User and fill it through setters; primitive fields start at 0 or false,
     * reference fields at null.
     */
    public User() {
    }

}

/*
 * The fields carry the reply's snake_case key names and have getters only. Two integer flags are
 * exposed as booleans, and the three region ids are plain longs.
 */
package com.raldelor.xunpao.data;

/**
 * The user's info as the server sends it (getUserInfo and the login reply); the two flags come as
 * 0/1.
 */
public class UserInfoBeen {
    private String avatar;
    private String name;
    private String icode;
    private String sex;
    private String birthday;
    private String occupation;
    private String income;
    /**
     * isMarried is true only for 1; 0, any other number, or a value never set, which stays 0,
     * gives false.
     */
    private int is_married;
    /**
     * The region ids stay 0 when no value is set.
     */
    private long province_id;
    private long city_id;
    private long area_id;
    private String realname;
    private String id_card;
    /**
     * Same rule as is_married: isInfoAll is true only for 1.
     */
    private int is_info_all;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getIcode() {
        return icode;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getIncome() {
        return income;
    }

    public boolean isMarried() {
        return is_married == 1;
    }

    public long getProvince_id() {
        return province_id;
    }

    public long getCity_id() {
        return city_id;
    }

    public long getArea_id() {
        return area_id;
    }

    public String getRealname() {
        return realname;
    }

    public String getId_card() {
        return id_card;
    }

    public boolean isInfoAll() {
        return is_info_all == 1;
    }
}

/*
 * Plain holder of four strings: signup_time, name, phone and avatar.
 */
package com.raldelor.xunpao.data;

public class SukuraBeen {

    public String signup_time;
    public String name;
    public String phone;
    public String avatar;
}

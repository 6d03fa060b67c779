/*
 * Plain holder of an int id, a long timestamp and a picture string.
 */
package com.raldelor.xunpao.data;

public class SplashBeen {

    public int id_guide;
    public long created;
    public String picture;
}

/*
 * Plain holder of two strings, content and title, with no methods.
 */
package com.raldelor.xunpao.data;

public class TouyamaBeen {

    public String content;
    public String title;
}

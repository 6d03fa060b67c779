/*
 * Plain holder of two int values, gold and money, with no methods.
 */
package com.raldelor.xunpao.data;

public class HanazawaBeen {

    public int gold;
    public int money;
}

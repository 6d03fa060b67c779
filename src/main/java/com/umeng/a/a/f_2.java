/*
 * Three int ids in non-final fields, so they can be reassigned.
 */
package com.umeng.a.a;

/**
 * Resource ids.
 */
public final class f_2 {
    public static int a = 0x7f060000;
    public static int b = 0x7f060001;
    public static int c = 0x7f060002;
}

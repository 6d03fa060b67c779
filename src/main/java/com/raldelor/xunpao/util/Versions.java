package com.raldelor.xunpao.util;

/**
 * Version names such as "1.10.2", compared part by part as numbers.
 */
public final class Versions {
    private Versions() {
    }

    /**
     * Below, at or above 0 as a is older than, the same as or newer than b. A missing part counts
     * as 0, so "1.1" equals "1.1.0"; a part's non-digit tail is ignored.
     */
    public static int compare(String a, String b) {
        // split drops trailing empty parts, so "1.2." compares like "1.2".
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        // Keeps only leading digits: "2beta" gives 2 and "rc1" gives 0; digits beyond int range
        // make parseInt throw NumberFormatException.
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}

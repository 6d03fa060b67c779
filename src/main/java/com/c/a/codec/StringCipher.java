/*
 * Encodes and decodes strings with CipherUtil.transform keyed by the Base64 form of a fixed key;
 * decode also Base64-decodes the transformed text back into a string.
 */
package com.c.a.codec;

import com.c.a.core.util.Base64Coder;
import com.c.a.core.util.CipherUtil;
import com.c.a.core.util.TextUtil;

public class StringCipher {

    private String secret = "XwYp8WL8bm6S7fl2kERhFXh4SGRzOVQliKTck1FpKMDwQqn2gNmTDZqGz8qVizQwpkGcbXJE9WLwMF4v4EMGrC5HhspLFE877eurUk6DMDZbuguipYO1JzIzdPLb48s8H1HjXAAawMJGAao1Iomta1g6icZoWO1bFxUgINMvSRdgJ4EhtpDPRLvnkwOwJJpbG4ATwFepBhvutozvhSDuHyOYqeYgwWyUQkUhkGRoeyAD4PFGpMfXQU43utI8DK8W";

    public StringCipher() {
        // The key is used in its Base64-encoded form
        secret = Base64Coder.encodeToString(secret.getBytes(), 0);
    }

    public String encode(String str) {
        return CipherUtil.transform(secret, str);
    }

    public String decode(String str) {
        // The transform runs first and its output is then Base64-decoded. An empty transform
        // result, or a decode that throws IllegalArgumentException, leaves result null, so callers
        // must handle a null return.
        String ret = CipherUtil.transform(secret, str);
        String result = null;
        if (!TextUtil.isEmpty(ret)) {
            try {
                byte[] dec = Base64Coder.decode(ret, 0);
                result = new String(dec);
            } catch (IllegalArgumentException e) {
            }
        }
        return result;
    }
}

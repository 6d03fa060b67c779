package com.raldelor.xunpao.util;

import java.util.regex.Pattern;

/**
 * Checks of user input.
 */
public final class Validator {
    /**
     * Six-digit area code, birth date yyyyMMdd, three-digit sequence, check character.
     */
    private static final Pattern ID_CARD = Pattern.compile(
            "^\\d{6}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");
    /**
     * The weight at position i is 2^(17-i) mod 11; for the first digit, 2^17 mod 11 = 7.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by sum mod 11: remainder 0 needs '1', and remainder 2 needs 'X'.
     */
    private static final String CHECK_CODES = "10X98765432";

    private Validator() {
    }

    /**
     * An 18-character resident identity card number (GB 11643-1999): its form, and its last
     * character as the ISO 7064 MOD 11-2 check of the first 17 digits.
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The pattern has already made the first 17 characters digits, so each term is 0 to 9
            // times its weight.
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // toUpperCase lets a lowercase x match 'X'.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}

/*
 * Static calendar arithmetic: a leap-year test, the number of days in a month, and the weekday on
 * which a month starts.
 */
package com.raldelor.xunpao.ui.home;

import java.util.Calendar;

public class CalendarUtils {

    public static boolean isLeapYear(int year) {
        // Century years are leap only when divisible by 400, other years when divisible by 4: 300
        // gives false, 400 gives true, 8 gives true.
        return year % 100 == 0 && year % 400 == 0 || year % 100 != 0 && year % 4 == 0;
    }

    /**
     * Month is 1-based and the leap flag comes from isLeapYear; any month outside 1 to 12 yields 0
     * rather than an exception.
     */
    public static int getDaysInMonth(boolean isLeap, int month) {
        int days;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 2:
                days = isLeap ? 29 : 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            default:
                days = 0;
        }
        return days;
    }

    // Weekday of the month's first day, 0 = Sunday; month is 1-based
    public static int getFirstDayOfWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Calendar counts months from 0, hence month - 1.
        calendar.set(year, month - 1, 1);
        // Calendar numbers weekdays 1 (Sunday) to 7, so subtracting one gives 0 to 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }
}

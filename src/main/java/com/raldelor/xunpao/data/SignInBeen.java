package com.raldelor.xunpao.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in page state, filled by hand from the sign-in info reply.
 */
public class SignInBeen {
    private int sign_in_total_day;
    private long current_time;
    private int today;
    private List<Integer> days_of_month = new ArrayList<>();
    private boolean is_sign_in;

    public int getSign_in_total_day() {
        return sign_in_total_day;
    }

    public void setSign_in_total_day(int sign_in_total_day) {
        this.sign_in_total_day = sign_in_total_day;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public List<Integer> getDays_of_month() {
        return days_of_month;
    }

    public void setDays_of_month(List<Integer> days_of_month) {
        // The list passed in is kept, not copied, so addSignInDay adds to the caller's list.
        this.days_of_month = days_of_month;
    }

    public boolean isIs_sign_in() {
        return is_sign_in;
    }

    public void setIs_sign_in(boolean is_sign_in) {
        this.is_sign_in = is_sign_in;
    }

    /**
     * Counts today's sign-in: one more day in a row, and today among the signed days.
     */
    public void addSignInDay() {
        // The total goes up even when today is already counted, so calling this twice counts two
        // days.
        sign_in_total_day++;
        // today is boxed to an Integer, so contains compares values, not list indexes.
        if (!days_of_month.contains(today)) {
            days_of_month.add(today);
        }
    }

    /**
     * The sign-in page's ad banner (signInAdInfo).
     */
    public static class BannerBean {
        private String picture;
        private String url;

        public String getPicture() {
            return picture;
        }

        public String getUrl() {
            return url;
        }
    }
}

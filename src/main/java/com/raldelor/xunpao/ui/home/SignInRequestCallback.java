/*
 * Handles the response that loads sign-in status into SignInActivity. It builds a fresh SignInBeen
 * on the activity and fills in the streak count, the server time and today's day of month. It
 * marks today as signed if that day appears in the returned list. It then paints the sign-in
 * button and adds a CalendarFragment, and it installs a one-item banner when an ad object is
 * present. All results go straight into the activity's fields and views.
 */
package com.raldelor.xunpao.ui.home;

import android.graphics.Color;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.SignInBeen;
import com.raldelor.xunpao.util.JsonHelper;
import com.raldelor.xunpao.util.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class SignInRequestCallback extends ResponseSubscriber {

    final SignInActivity activity;

    SignInRequestCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void logResponse(JsonObject data) {
        Logger.logJson(data);
    }

    @Override
    protected void onSuccess(JsonHelper.JsonResponse response) {

        // Replacing the bean discards earlier state; SignInResultCallback later changes this same
        // object.
        activity.signInBeen = new SignInBeen();
        activity.signInBeen.setSign_in_total_day(response.optInt("continuous_num"));
        // Multiplying by 1000 turns the response's seconds into the milliseconds Date expects.
        activity.signInBeen.setCurrent_time(response.optLong("current_time") * 1000);

        activity.signInDayCount.setText("已连续签到" + activity.signInBeen.getSign_in_total_day() + "天");
        Date date = new Date();
        date.setTime(activity.signInBeen.getCurrent_time());
        activity.time.setText(activity.dateFormat.format(date));

        // The locale affects only week rules; the day of month is taken in the device's default
        // time zone.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        activity.signInBeen.setToday(calendar.get(Calendar.DAY_OF_MONTH));

        JsonArray days = response.optJsonArray("signInList");
        // A missing or empty list leaves days_of_month and is_sign_in unset on the new bean.
        if (days != null && days.size() != 0) {
            final List<Integer> dayList = new ArrayList<>(days.size());
            activity.signInBeen.setDays_of_month(dayList);
            for (int i = 0, size = days.size(); i < size; i++) {
                dayList.add(JsonHelper.JsonParser.fromJson(days.get(i), Integer.class));

                // Today counts as signed if any listed day equals today's day of month; for
                // example, the list 3, 4, 5 with today being 5 sets the flag.
                if (dayList.get(i) == activity.signInBeen.getToday()) {
                    activity.signInBeen.setIs_sign_in(true);
                }
            }
        }

        if (activity.signInBeen.isIs_sign_in()) {
            // The signed state gets a translucent dark card and the unsigned state a pink one;
            // SignInResultCallback applies the same dark colour and label after a sign-in.
            activity.signInContainer.setCardBackgroundColor(Color.parseColor("#33000000"));
            activity.signInText.setText("已签");
        } else {
            activity.signInContainer.setCardBackgroundColor(Color.parseColor("#fff69191"));
            activity.signInText.setText("签到");
        }

        // The fragment receives a copy of the day list, so changes on either side do not affect
        // the other.
        activity.getSupportFragmentManager().beginTransaction().add(
                R.id.fragment_container,
                CalendarFragment.newInstance(activity.signInBeen.getCurrent_time(), new ArrayList<>(activity.signInBeen.getDays_of_month())),
                "CalendarFragment"
        ).setCustomAnimations(R.anim.dialog_push_in, R.anim.dialog_push_out).commit();

        // Only a JSON object yields a banner; it is wrapped in a mutable one-element list for the
        // adapter.
        if (response.getData().get("signInAdInfo").isJsonObject()) {
            SignInBeen.BannerBean banner = response.optObject("signInAdInfo", SignInBeen.BannerBean.class);
            activity.mBannerView.setAdapter(false, new SignInBannerAdapter(this, new ArrayList<>(Collections.singletonList(banner)), R.layout.item_banner));
        }
    }
}

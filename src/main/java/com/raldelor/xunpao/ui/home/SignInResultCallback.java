/*
 * Handles the reply to a sign-in attempt and updates SignInActivity's shared bean and views. A
 * success shows the sign-in animation dialog. A rejection whose message says the user already
 * signed today is treated as signed, without the dialog. Both paths mark the bean signed, add one
 * day to the streak, post a SignInEvent on the default EventBus and repaint the counter and
 * button.
 */
package com.raldelor.xunpao.ui.home;

import android.graphics.Color;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.ui.home.dialogs.SignInAnimDialog;
import com.raldelor.xunpao.util.JsonHelper;
import com.raldelor.xunpao.util.Logger;

class SignInResultCallback extends ResponseSubscriber {

    final SignInActivity activity;

    SignInResultCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean handleBadRequest(JsonHelper.JsonResponse response) {

        // The server message must match exactly; any other bad request goes to the base handling,
        // and returning true reports this one as handled.
        if (response.optString("message").equals("您今天已签到")) {
            activity.signInBeen.setIs_sign_in(true);
            activity.signInBeen.addSignInDay();

            org.greenrobot.eventbus.EventBus.getDefault().post(new CalendarFragment.SignInEvent(true));
            activity.signInDayCount.setText("已连续签到" + activity.signInBeen.getSign_in_total_day() + "天");
            activity.signInContainer.setCardBackgroundColor(Color.parseColor("#33000000"));
            activity.signInText.setText("已签");
            return true;
        }

        return super.handleBadRequest(response);
    }

    @Override
    protected void logResponse(JsonObject data) {
        Logger.logJson(data);
    }

    @Override
    protected void onSuccess(JsonHelper.JsonResponse response) {
        // activity.signInBeen must already exist; SignInRequestCallback creates it.
        SignInAnimDialog dialog = new SignInAnimDialog();
        dialog.show(activity.getSupportFragmentManager(), "SignInAnimDialog");
        activity.signInBeen.setIs_sign_in(true);
        activity.signInBeen.addSignInDay();

        org.greenrobot.eventbus.EventBus.getDefault().post(new CalendarFragment.SignInEvent(true));
        activity.signInDayCount.setText("已连续签到" + activity.signInBeen.getSign_in_total_day() + "天");
        activity.signInContainer.setCardBackgroundColor(Color.parseColor("#33000000"));
        activity.signInText.setText("已签");
    }
}

/*
 * Final subscriber of the registration chain. It closes the loading dialog on any response or
 * error. On success it copies profile fields from the user-info reply onto the stored online user,
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.raldelor.xunpao.ui.login;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.App;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.UserInfoBeen;
import com.raldelor.xunpao.ui.home.dialogs.LoadingDialog;
import com.raldelor.xunpao.util.JsonHelper;
import greendao.entity.User;
import greendao.manager.UserManager;

class RegisterSubscriber extends ResponseSubscriber {
    final RegisterActivity activity;
    final LoadingDialog dialog;

    RegisterSubscriber(RegisterActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onNext(JsonObject o) {
        handleResponse(o);
    }

    @Override public void onError(Throwable e) {
        // The dialog is dismissed on this path as well as in handleResponse, so it closes whether
        // the chain fails or answers.
        dialog.dismiss();
        super.onError(e);
    }

    @Override public void handleResponse(JsonObject response) {
        dialog.dismiss();
        super.handleResponse(response);
    }

    @Override protected void onSuccess(JsonHelper.JsonResponse response) {
        // Set before finish so the launching activity receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        UserInfoBeen userInfo = JsonHelper.JsonParser.fromJson(response.getData(), UserInfoBeen.class);
        // Relies on RegisterFunc having saved an online user earlier in the same chain.
        User user = UserManager.getInstance().findOnlineUser();
        user.setCompleteInfo(userInfo.isInfoAll());
        user.setAvatar(userInfo.getAvatar());
        user.setName(userInfo.getName());
        user.setIcode(userInfo.getIcode());
        UserManager.getInstance().save(user);
        App.showToast("注册成功");
        activity.finish();
    }
}

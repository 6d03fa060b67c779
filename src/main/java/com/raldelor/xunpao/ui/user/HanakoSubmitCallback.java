/*
 * Reacts to the result of submitting the HanakoActivity form. A forbidden reply opens the login
 * dialog and returns true without calling the base version. Success thanks the user with a toast
 * and closes the activity.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.ui.home.dialogs.LoginDialog;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

final class HanakoSubmitCallback extends ResponseSubscriber {
    final HanakoActivity activity;

    HanakoSubmitCallback(HanakoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean handleForbidden() {
        LoginDialog
                .newInstance().show(activity.getSupportFragmentManager(), "LoginDialog");

        return true;
    }

    @Override
    protected void onSuccess(JsonResponse root) {
        App.showToast("提交成功！感谢您的宝贵意见！");

        activity.finish();
    }
}

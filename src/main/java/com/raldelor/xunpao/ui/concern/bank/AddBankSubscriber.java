/*
 * Handles a successful add-card response: it sets RESULT_OK, which makes WithdrawBankActivity
 * reload its list under request code 11, then shows a toast and closes the form.
 */
package com.raldelor.xunpao.ui.concern.bank;

import android.app.Activity;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.util.JsonHelper;

class AddBankSubscriber extends ResponseSubscriber {
    final AddBankAccountActivity activity;

    AddBankSubscriber(AddBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(JsonHelper.JsonResponse data) {
        activity.setResult(Activity.RESULT_OK);
        App.showToast("添加成功！");
        activity.finish();
    }
}

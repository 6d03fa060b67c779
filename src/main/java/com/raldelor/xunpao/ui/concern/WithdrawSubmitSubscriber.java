/*
 * On a successful response, sets RESULT_OK on WithdrawSubmitActivity, shows a toast and finishes
 * it. The result is set before finish so that the activity that started it receives RESULT_OK.
 */
package com.raldelor.xunpao.ui.concern;

import android.app.Activity;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

class WithdrawSubmitSubscriber extends ResponseSubscriber {
  private final WithdrawSubmitActivity activity;

  WithdrawSubmitSubscriber(WithdrawSubmitActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void onSuccess(JsonResponse response) {
    activity.setResult(Activity.RESULT_OK);
    App.showToast("提交成功！");
    activity.finish();
  }
}

/*
 * Handles a successful add-account request. It marks the add screen's result as OK, shows a
 * success toast and closes the screen, so the list screen's onActivityResult reloads on request
 * code 11.
 */
package com.raldelor.xunpao.ui.concern.alipay;

import android.app.Activity;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

class AddAccountCallback extends ResponseSubscriber {
  final AddAlipayAccountActivity activity;

  AddAccountCallback(AddAlipayAccountActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected void onSuccess(JsonResponse response) {
    activity.setResult(Activity.RESULT_OK);
    App.showToast("添加成功！");
    activity.finish();
  }
}

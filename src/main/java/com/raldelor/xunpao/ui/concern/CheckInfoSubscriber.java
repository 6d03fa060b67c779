/*
 * Handles a successful response: shows a toast, opens WithdrawActivity and closes the activity it
 * was built with. Only the success path is overridden here.
 */
package com.raldelor.xunpao.ui.concern;

import android.content.Intent;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

class CheckInfoSubscriber extends ResponseSubscriber {
  private final CheckInfoActivity activity;

  CheckInfoSubscriber(CheckInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void onSuccess(JsonResponse response) {
    App.showToast("实名成功");
    activity.startActivity(new Intent(activity.getBaseContext(), WithdrawActivity.class));
    // Finishing after startActivity takes this screen off the back stack, so Back from
    // WithdrawActivity skips it.
    activity.finish();
  }
}

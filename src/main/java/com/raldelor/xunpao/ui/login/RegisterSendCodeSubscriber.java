/*
 * On a successful sign-up SMS-code request, disables the send button and starts LoginService, as
 * the login screen does.
 */
package com.raldelor.xunpao.ui.login;

import android.content.Intent;

import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.util.JsonHelper;

class RegisterSendCodeSubscriber extends ResponseSubscriber  {
  final RegisterActivity activity;

  RegisterSendCodeSubscriber(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void onSuccess(JsonHelper.JsonResponse response) {
    // The button stays disabled until checkTime receives a TimeEvent at zero or below.
    activity.mCodeSend.setEnabled(false);
    activity.startService(new Intent(activity.getBaseContext(), LoginService.class));
  }
}

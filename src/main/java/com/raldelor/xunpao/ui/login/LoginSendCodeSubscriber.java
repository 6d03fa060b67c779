/*
 * After the login SMS-code request succeeds, disables the send button and starts LoginService.
 */
package com.raldelor.xunpao.ui.login;

import android.content.Intent;

import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.util.JsonHelper;

class LoginSendCodeSubscriber extends ResponseSubscriber  {
  final LoginActivity activity;

  LoginSendCodeSubscriber(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void onSuccess(JsonHelper.JsonResponse response) {
                // Disabling at once blocks a second request until checkTime receives a TimeEvent
                // with zero or fewer seconds and re-enables the button.
                activity.mCodeSend.setEnabled(false);
                activity.startService(new Intent(activity.getBaseContext(), LoginService.class));
            }
}

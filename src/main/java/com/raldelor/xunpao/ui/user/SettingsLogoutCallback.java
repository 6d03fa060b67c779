/*
 * Handles the logout request so that the local session ends whatever the server says. A response,
 * success or error all lead to onRequestFinished, which relabels the login button and logs the
 * user out through UserManager.
 */
package com.raldelor.xunpao.ui.user;

import android.widget.Button;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

import greendao.manager.UserManager;

class SettingsLogoutCallback extends ResponseSubscriber {
  final SettingsActivity activity;
  final Button loginButton;

  SettingsLogoutCallback(SettingsActivity target, Button button) {
    activity = target;
    loginButton = button;
  }

  /**
   * Goes straight to the handleResponse override below, which skips the base class parsing, so
   * this path never reaches onSuccess.
   */
  @Override public void onNext(JsonObject value) {
    handleResponse(value);
  }

  @Override protected void onSuccess(JsonResponse response) {
    // Nothing to happen.
  }

  @Override protected void onRequestFinished() {
    loginButton.setText("登录");

    UserManager.getInstance().logout();
  }

  /**
   * The error is not passed to the base class; a failed request still ends the session locally.
   */
  @Override public void onError(Throwable e) {
    onRequestFinished();
  }

  @Override public void handleResponse(JsonObject result) {
    onRequestFinished();
  }
}

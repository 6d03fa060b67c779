/*
 * Handles the reply to a collect toggle for AdActivity and keeps adData.is_collected, the icon and
 * the label in step: 1 with a checked icon for collected, and 0 with an unchecked icon otherwise.
 */
package com.raldelor.xunpao.ui.home;

import android.text.TextUtils;

import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.ui.home.dialogs.LoginDialog;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

class CollectSubscriber extends ResponseSubscriber {
  final AdActivity activity;

  CollectSubscriber(AdActivity activity) {
    this.activity = activity;
  }

  @Override
  protected boolean handleBadRequest(JsonResponse response) {

    // An already-collected reply is treated as a success, and returning true skips the base
    // bad-request handling.
    if (TextUtils.equals(response.optString("message"), "您已收藏")) {
      activity.adData.is_collected = 1;
      activity.mCollectIcon.setChecked(true, true);
      activity.mCollectText.setText("已收藏");
      return true;
    } else
      return super.handleBadRequest(response);
  }

  @Override
  protected boolean handleForbidden() {
    // A forbidden reply opens the login dialog and counts as handled.
    LoginDialog.newInstance().show(activity.getSupportFragmentManager(), "LoginDialog");
    return true;
  }

  /**
   * The info text decides the result: the cancel message clears the collected state, the collect
   * message sets it, and any other text changes nothing.
   */
  @Override
  protected void onSuccess(JsonResponse response) {
    //noinspection ConstantConditions
    if (TextUtils.equals(response.optString("info"), "取消收藏成功")) {
      activity.adData.is_collected = 0;
      activity.mCollectText.setText("收藏");
      activity.mCollectIcon.setChecked(false);
    } else if (TextUtils.equals(response.optString("info"), "收藏成功")) {
      activity.adData.is_collected = 1;
      activity.mCollectIcon.setChecked(true, true);
      activity.mCollectText.setText("已收藏");
    }
  }
}

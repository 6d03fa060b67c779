/*
 * Handles the server's reply to the dialog's submission. On an error, a bad request or a forbidden
 * reply it dismisses the dialog alongside the base handling. On success it marks the stored online
 * user's info as complete, shows a toast and finishes the dialog's host activity.
 */
package com.raldelor.xunpao.ui.user.dialogs;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

import greendao.entity.User;
import greendao.manager.UserManager;

class TanedaSubscriber extends ResponseSubscriber {
  final TanedaDialog dialog;

  TanedaSubscriber(TanedaDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    this.dialog.dismiss();
  }

  @Override
  protected boolean handleBadRequest(JsonResponse response) {
    this.dialog.dismiss();
    return super.handleBadRequest(response);
  }

  @Override
  protected boolean handleForbidden() {
    this.dialog.dismiss();
    return super.handleForbidden();
  }

  @Override
  protected void onSuccess(JsonResponse response) {
    // The update writes the changed flag back to the user store, so later reads of the online user
    // see it.
    User user = UserManager.getInstance().findOnlineUser();
    user.setCompleteInfo(true);
    UserManager.getInstance().update(user);
    App.showToast("提交成功");
    this.dialog.getHostActivity().finish();
  }
}

/*
 * Final stage of the invite-code sign-up on the main thread. It copies the fetched profile's
 * completeness flag, avatar, name and invite code onto the online User saved earlier in the chain.
 * It then shows a toast and closes LoginActivity. Both the body path and the error path dismiss
 * the loading dialog first.
 */
package com.raldelor.xunpao.ui.login;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.App;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.UserInfoBeen;
import com.raldelor.xunpao.ui.home.dialogs.LoadingDialog;
import com.raldelor.xunpao.util.JsonHelper;

import greendao.entity.User;
import greendao.manager.UserManager;

class InviteLoginSubscriber extends ResponseSubscriber  {
  final LoginActivity activity;
  final LoadingDialog dialog;

  InviteLoginSubscriber(LoginActivity activity, LoadingDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onNext(JsonObject value) {
                // onNext only forwards to handleResponse, so every emitted body reaches the
                // dismissal in one place.
                handleResponse(value);
            }

  @Override
  public void onError(Throwable throwable) {
                // Dismiss before delegating so the loading dialog does not stay up after a failed
                // request.
                dialog.dismiss();
                super.onError(throwable);
            }

  @Override
  public void handleResponse(JsonObject body) {
                dialog.dismiss();
                super.handleResponse(body);
            }

                @Override
                protected void onSuccess(JsonHelper.JsonResponse response) {
                    //更新自己的信息
                    UserInfoBeen userInfoBeen = JsonHelper.JsonParser.fromJson(response.toJsonString(), UserInfoBeen.class);
                    // Depends on InviteLoginResponseFunc having saved an online User before
                    // getUserInfo was called. The profile fields are merged into that record
                    // rather than into a new User.
                    User user = UserManager.getInstance().findOnlineUser();
                    user.setCompleteInfo(userInfoBeen.isInfoAll());
                    user.setAvatar(userInfoBeen.getAvatar());
                    user.setName(userInfoBeen.getName());
                    user.setIcode(userInfoBeen.getIcode());
                    UserManager.getInstance().save(user);
                    App.showToast("登录成功");
                    activity.finish();
                }
}

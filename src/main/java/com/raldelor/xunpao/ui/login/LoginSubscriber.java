/*
 * Final stage of the login chain, on the main thread. Every outcome dismisses the loading dialog.
 * A bad request carrying one specific message opens the invite-code RegisterDialog instead of the
 * default handling. Success merges the fetched profile into the stored online User, shows a toast
 * and finishes LoginActivity.
 */
package com.raldelor.xunpao.ui.login;

import android.text.InputType;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.App;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.UserInfoBeen;
import com.raldelor.xunpao.ui.home.dialogs.LoadingDialog;
import com.raldelor.xunpao.ui.user.dialogs.RegisterDialog;
import com.raldelor.xunpao.util.JsonHelper;

import greendao.entity.User;
import greendao.manager.UserManager;

class LoginSubscriber extends ResponseSubscriber  {
  final LoginActivity activity;
  final LoadingDialog dialog;

  LoginSubscriber(LoginActivity activity, LoadingDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onNext(JsonObject value) {
                // Routing onNext through handleResponse keeps the dismissal on one path for both
                // success and error bodies.
                handleResponse(value);
            }

  @Override
  public void onError(Throwable throwable) {
                dialog.dismiss();
                super.onError(throwable);
            }

  @Override
  public void handleResponse(JsonObject body) {
                dialog.dismiss();
                super.handleResponse(body);
            }

                @Override
                protected boolean handleBadRequest(JsonHelper.JsonResponse response) {
                    // Only an exact match on the message string opens the dialog, which takes
                    // numeric input. LoginActivity implements the dialog's RegisterListener for
                    // the entered code. Any other message goes to the base handling.
                    if (response.optString("message").equals("请注册")) {
                        RegisterDialog.newInstance("第一次登录，请输入邀请码", InputType.TYPE_CLASS_NUMBER)
                                .show(activity.getSupportFragmentManager(), "RegisterDialog");
                        return true;
                    } else {
                        return super.handleBadRequest(response);
                    }
                }

                @Override
                protected void onSuccess(JsonHelper.JsonResponse response) {
                    //更新自己的信息
                    UserInfoBeen userInfoBeen = JsonHelper.JsonParser.fromJson(response.toJsonString(), UserInfoBeen.class);
                    // The online User was saved by LoginResponseFunc before the profile request,
                    // so this lookup finds that record. Only the four profile fields are changed
                    // before saving it again.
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

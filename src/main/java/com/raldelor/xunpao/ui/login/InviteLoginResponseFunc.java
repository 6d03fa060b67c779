/*
 * Maps the invite-code sign-up response inside LoginActivity's flatMap. A failed response passes
 * through unchanged. A code of 200 stores a new online User from the response's mobile, user_id
 * and api_token fields, then switches to a profile request. The save runs on the IO thread chosen
 * by the first observeOn.
 */
package com.raldelor.xunpao.ui.login;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.util.JsonHelper;

import rx.Observable;
import greendao.entity.User;
import greendao.manager.UserManager;

/**
 * @Description:处理邀请码登录的响应，成功时保存在线用户
 */
class InviteLoginResponseFunc implements rx.functions.Func1 {
  final LoginActivity activity;

  InviteLoginResponseFunc(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object call(Object value) {
                // Raw Func1: the cast expects every upstream item to be a JsonObject.
                return mapInviteLoginResponse((JsonObject) value);
            }

    public Observable<JsonObject> mapInviteLoginResponse(JsonObject body) {
        JsonHelper.JsonResponse response = JsonHelper.getInstance().parse(body);
        // Any other code, for example 400, re-emits the original body so the subscriber can handle
        // the error itself.
        if (response.optInt("code") != 200) {
            return Observable.just(body);
        }
        //更新自己的信息
        User user = new User();
        user.setMobile(response.optString("mobile"));
        user.setUserId(response.optLong("user_id"));
        user.setApiToken(response.optString("api_token"));
        user.setOnline(true);
        UserManager.getInstance().save(user);
        // The subscriber receives the profile from getUserInfo, not the sign-up body.
        return ApiClient.getInstance().getService().getUserInfo("");
    }
}

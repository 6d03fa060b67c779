/*
 * Maps the login response inside LoginActivity's flatMap. A non-200 code re-emits the body
 * unchanged so LoginSubscriber can inspect the error. A code of 200 stores a new User with mobile,
 * user_id and api_token, marked online, then continues with a profile request. That save finishes
 * before getUserInfo is subscribed, and LoginSubscriber.onSuccess relies on this.
 */
package com.raldelor.xunpao.ui.login;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.util.JsonHelper;

import rx.Observable;
import greendao.entity.User;
import greendao.manager.UserManager;

/**
 * @Description:处理登录验证的响应，成功时保存在线用户
 */
class LoginResponseFunc implements rx.functions.Func1 {
  final LoginActivity activity;

  LoginResponseFunc(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object call(Object value) {
                // Raw Func1: the cast expects every upstream item to be a JsonObject.
                return mapLoginResponse((JsonObject) value);
            }

    public Observable<JsonObject> mapLoginResponse(JsonObject body) {
        JsonHelper.JsonResponse response = JsonHelper.getInstance().parse(body);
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
        // The remaining chain continues with the profile from getUserInfo rather than the login
        // response itself.
        return ApiClient.getInstance().getService().getUserInfo("");
    }
}

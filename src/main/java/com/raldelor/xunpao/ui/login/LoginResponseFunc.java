package com.raldelor.xunpao.ui.login;

import com.b.a.x;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.util.JsonHelper;

import e.h_2;
import greendao.entity.User;
import greendao.manager.UserManager;

/**
 * @Description:处理登录验证的响应，成功时保存在线用户
 */
class LoginResponseFunc implements e.c.f_2 {
  final LoginActivity activity;

  LoginResponseFunc(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object call(Object value) {
                return mapLoginResponse((x) value);
            }

    /**
     * A response code other than 200 passes through untouched for the subscriber to report; on 200
     * the user is saved as online first.
     */
    public h_2<x> mapLoginResponse(x xResponse) {
        JsonHelper.JsonResponse response = JsonHelper.getInstance().parse(xResponse);
        if (response.optInt("code") != 200) {
            return h_2.az(xResponse);
        }
        //更新自己的信息
        User user = new User();
        user.setMobile(response.optString("mobile"));
        user.setUserId(response.optLong("user_id"));
        user.setApiToken(response.optString("api_token"));
        user.setOnline(true);
        UserManager.getInstance().save(user);
        // The remaining chain continues with the result of emptyResult rather than the login
        // response itself.
        return ApiClient.getInstance().getService().emptyResult("");
    }
}

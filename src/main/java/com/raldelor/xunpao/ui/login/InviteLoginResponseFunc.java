package com.raldelor.xunpao.ui.login;

import com.b.a.x;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.util.JsonHelper;

import e.h_2;
import greendao.entity.User;
import greendao.manager.UserManager;

/**
 * @Description:处理邀请码登录的响应，成功时保存在线用户
 */
class InviteLoginResponseFunc implements e.c.f_2 {
  final LoginActivity activity;

  InviteLoginResponseFunc(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object call(Object value) {
                return mapInviteLoginResponse((x) value);
            }

    /**
     * Same mapping as login: a code other than 200 passes through, and 200 saves a new online user
     * with mobile, id and token.
     */
    public h_2<x> mapInviteLoginResponse(x xResponse) {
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
        // The subscriber receives the result of emptyResult, not the sign-up body.
        return ApiClient.getInstance().getService().emptyResult("");
    }
}

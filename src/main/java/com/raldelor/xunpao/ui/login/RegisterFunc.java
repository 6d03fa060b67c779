package com.raldelor.xunpao.ui.login;

import com.b.a.x;

import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.util.JsonHelper;
import e.h_2;
import e.c.f_2;
import greendao.entity.User;
import greendao.manager.UserManager;

/**
 * Maps the register response to the next request: on a code other than 200 the response is passed
 * on unchanged; otherwise the user is stored and the profile is fetched.
 */
class RegisterFunc implements f_2<x, h_2<x>> {
    final RegisterActivity activity;

    RegisterFunc(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override public h_2<x> call(x response) {
        JsonHelper.JsonResponse resp = JsonHelper.getInstance().parse(response);
        // Only code 200 counts as success; anything else, including a missing code read as 0,
        // skips user creation.
        if (resp.optInt("code") != 200) {
            return h_2.az(response);
        } else {
            User user = new User();
            user.setMobile(resp.optString("mobile"));
            user.setUserId(resp.optLong("user_id"));
            user.setApiToken(resp.optString("api_token"));
            user.setOnline(true);
            // The user is saved as online before the profile call so that later requests and
            // RegisterSubscriber can find it.
            UserManager.getInstance().save(user);
            return ApiClient.getInstance().getService().getUserInfo("");
        }
    }
}

/*
 * Continues a registration request chain. When the server reply carries code 200, it stores the
 * new account as the online user and swaps the stream for a user-info request. Any other reply
 * passes through unchanged for the subscriber to report.
 */
package com.raldelor.xunpao.ui.login;

import com.google.gson.JsonObject;

import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.util.JsonHelper;
import rx.Observable;
import rx.functions.Func1;
import greendao.entity.User;
import greendao.manager.UserManager;

class RegisterFunc implements Func1<JsonObject, Observable<JsonObject>> {
    final RegisterActivity activity;

    RegisterFunc(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override public Observable<JsonObject> call(JsonObject response) {
        JsonHelper.JsonResponse resp = JsonHelper.getInstance().parse(response);
        // A non-200 code re-emits the original reply instead of an error, so the downstream
        // subscriber still gets onNext and handles the failure itself.
        if (resp.optInt("code") != 200) {
            return Observable.just(response);
        } else {
            User user = new User();
            user.setMobile(resp.optString("mobile"));
            user.setUserId(resp.optLong("user_id"));
            user.setApiToken(resp.optString("api_token"));
            // The user is saved as online before the info request, so RegisterSubscriber can later
            // find it with findOnlineUser and fill in its profile fields.
            user.setOnline(true);
            UserManager.getInstance().save(user);
            return ApiClient.getInstance().getService().getUserInfo("");
        }
    }
}

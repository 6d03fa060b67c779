package com.raldelor.xunpao.ui.user;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.api.ApiService;

import greendao.entity.User;
import greendao.manager.UserManager;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;
import stubs.server.ApiServer;

/** Clicks; signs a new user up with invite code 888888 through the app's ApiClient and its RegisterFunc, which saves him online. */
final class Users {
    /** A click, then the main looper runs on (ButterKnife's debounce lets the next click through only after that). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static User signUp(String mobile) throws Exception {
        ApiService api = ApiClient.getInstance().getService();
        api.sendSmsCode(mobile, "signup").toBlocking().first();
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("text_code", ApiServer.smsCode(mobile));
        map.put("icode", "888888");
        Constructor<?> c = Class.forName("com.raldelor.xunpao.ui.login.RegisterFunc").getDeclaredConstructors()[0];
        c.setAccessible(true);
        ((Func1<JsonObject, Observable<JsonObject>>) c.newInstance((Object) null)).call(api.signUp(map).toBlocking().first())
                .toBlocking().first();
        return UserManager.getInstance().findOnlineUser();
    }
}

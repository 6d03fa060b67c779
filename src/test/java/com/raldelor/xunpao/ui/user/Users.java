package com.raldelor.xunpao.ui.user;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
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

/** Clicks, list rows, and users signed up through the app's ApiClient (and saved online by its RegisterFunc). */
final class Users {
    /** A click, then the main looper runs on (ButterKnife's debounce and dialog buttons act only after that). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list laid out on a phone-sized screen, and its row at index. */
    static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(index);
    }

    /** The server's answer to a sign-up of mobile with the inviter's code. */
    static JsonObject register(String mobile, String icode) {
        ApiService api = ApiClient.getInstance().getService();
        api.sendSmsCode(mobile, "signup").toBlocking().first();
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("text_code", ApiServer.smsCode(mobile));
        map.put("icode", icode);
        return api.signUp(map).toBlocking().first();
    }

    /** A new user invited by 888888, now the online user. */
    @SuppressWarnings("unchecked")
    static User signUp(String mobile) throws Exception {
        Constructor<?> c = Class.forName("com.raldelor.xunpao.ui.login.RegisterFunc").getDeclaredConstructors()[0];
        c.setAccessible(true);
        ((Func1<JsonObject, Observable<JsonObject>>) c.newInstance((Object) null)).call(register(mobile, "888888"))
                .toBlocking().first();
        return UserManager.getInstance().findOnlineUser();
    }
}

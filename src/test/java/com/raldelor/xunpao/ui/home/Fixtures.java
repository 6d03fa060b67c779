package com.raldelor.xunpao.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.api.ApiService;
import com.raldelor.xunpao.data.HomeBeen;
import com.raldelor.xunpao.util.JsonHelper;

import greendao.entity.User;
import greendao.manager.UserManager;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Func1;
import stubs.server.ApiServer;

/** Test users and items through the app's own ApiClient, and the screens' taps. */
final class Fixtures {
    /** Signs up with invite code 888888 and saves the online user as the login screen does (LoginResponseFunc). */
    @SuppressWarnings("unchecked")
    static User signUp(String mobile, boolean completeProfile) throws Exception {
        ApiService api = ApiClient.getInstance().getService();
        api.sendSmsCode(mobile, "signup").toBlocking().first();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", mobile);
        form.put("text_code", ApiServer.smsCode(mobile));
        form.put("icode", "888888");
        Constructor<?> saveOnline = Class.forName("com.raldelor.xunpao.ui.login.LoginResponseFunc").getDeclaredConstructors()[0];
        saveOnline.setAccessible(true);
        api.signUp(form).flatMap((Func1) saveOnline.newInstance((Object) null)).toBlocking().first();
        User user = UserManager.getInstance().findOnlineUser();
        if (completeProfile) { // as TanedaSubscriber marks it once the profile form is sent
            user.setCompleteInfo(true);
            UserManager.getInstance().update(user);
        }
        return user;
    }

    /** Item i of a list the server hands out (key "primeList" of getJxNews, "newsList" of getNews). */
    static HomeBeen listItem(String channel, int i) {
        ApiService api = ApiClient.getInstance().getService();
        JsonObject list = "jx".equals(channel) ? api.getJxNews().toBlocking().first() : api.getNews(channel).toBlocking().first();
        return JsonHelper.JsonParser.fromJson(list.getAsJsonArray("jx".equals(channel) ? "primeList" : "newsList").get(i), HomeBeen.class);
    }

    static JsonObject account() {
        return ApiClient.getInstance().getService().getAccountInfo().toBlocking().first();
    }

    /** The view under root whose text holds this text (a tab title). */
    static View titled(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper run: ButterKnife's debounce only lets the next tap through after that. */
    static void click(View v) {
        v.performClick();
        idle();
    }

    static String startedClass(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }
}

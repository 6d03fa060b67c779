package com.raldelor.xunpao.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.api.ApiService;
import com.raldelor.xunpao.ui.login.Accounts;
import com.raldelor.xunpao.data.HomeBeen;
import com.raldelor.xunpao.util.JsonHelper;

import greendao.entity.User;
import greendao.manager.UserManager;

import java.util.ArrayList;


/** Test users and the items the server hands out, through the app's own ApiClient. */
final class Fixtures {
    /** A user signed up with invite code 888888 and logged in (Accounts), its profile marked complete if asked. */
    static User signUp(String mobile, boolean completeProfile) throws Exception {
        User user = Accounts.logIn(mobile);
        if (completeProfile) { // as TanedaSubscriber marks it once the profile form is sent
            user.setCompleteInfo(true);
            UserManager.getInstance().update(user);
        }
        return user;
    }

    /** Item i of a list the server hands out (key "primeList" of getJxNews, "newsList" of getNews). */
    static HomeBeen listItem(String channel, int i) {
        ApiService api = ApiClient.getInstance().getService();
        // The "jx" channel comes from getJxNews and every other channel from getNews(channel).
        // toBlocking().first() blocks until the reply arrives.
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
        // Throws IndexOutOfBoundsException when no view holds the text. When several views match,
        // the first one found wins.
        return found.get(0);
    }

    static String startedClass(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Returns null when nothing was started. An intent without a component, such as
        // ACTION_DIAL, gives its action instead of a class name.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }
}

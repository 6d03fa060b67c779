package com.raldelor.xunpao.ui.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.api.ApiService;

import greendao.entity.User;
import greendao.manager.UserManager;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import org.robolectric.shadows.ShadowDialog;

import rx.Observable;
import rx.functions.Func1;
import stubs.server.ApiServer;

/** Clicks, list rows, dialogs, and users signed up through the app's ApiClient (and saved online by its RegisterFunc). */
final class Users {
    /** A click, then the main looper runs on (ButterKnife's debounce and dialog buttons act only after that). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a button of the latest dialog. */
    static void press(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : ((android.support.v7.app.AlertDialog) d).getButton(which));
    }

    /** The class of the activity the given one started last. */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The list laid out on a phone-sized screen, and its row at index. */
    static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(index);
    }

    /** A fresh server, which knows no token the app holds. */
    static void restartServer() throws Exception {
        ApiServer.start(Uri.parse(App.getContext().getString(R.string.api_base_url)).getPort());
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

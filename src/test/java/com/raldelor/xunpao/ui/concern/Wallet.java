package com.raldelor.xunpao.ui.concern;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.api.ApiService;
import com.raldelor.xunpao.testing.ScreenTest;
import com.raldelor.xunpao.data.event.BottomMenuEvent;
import com.raldelor.xunpao.ui.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.server.ApiServer;

/** The wallet screens opened as the app opens them, and the test user's money on the server. */
final class Wallet {
    /**
     * The one test user whose money credit() changes. It must be logged in or signed up before
     * credit() is called.
     */
    static final String MOBILE = "13912340000";
    /**
     * Set by openWallet and used by tests to reach the main activity afterwards.
     */
    static ActivityController<MainActivity> main;

    static ApiService api() {
        return ApiClient.getInstance().getService();
    }

    /**
     * Pays money into the balance through the server's own bookkeeping (no earning path pays 10 yuan or more:
     * the one money ad gives 2.5 once).
     */
    static void credit(double amount) throws Exception {
        // running holds the server instance, and byMobile maps a mobile number to its account.
        Field running = ApiServer.class.getDeclaredField("running"), accounts = ApiServer.class.getDeclaredField("byMobile");
        running.setAccessible(true);
        accounts.setAccessible(true);
        // account is null until MOBILE has an account on the server, and account.getClass() below
        // then throws.
        Object server = running.get(null), account = ((Map<?, ?>) accounts.get(server)).get(MOBILE);
        Method flow = ApiServer.class.getDeclaredMethod("flow", account.getClass(), boolean.class, boolean.class,
                double.class, String.class, String.class);
        flow.setAccessible(true);
        // Calls flow under the server object's monitor, the same lock its synchronized methods
        // take.
        synchronized (server) {
            // "奖励" becomes the record's description, as the balance records show.
            flow.invoke(server, account, false, true, amount, "奖励", "ad");
        }
    }

    /**
     * The balance as the server keeps it, independent of what any screen shows.
     */
    static double balance() {
        return api().getAccountInfo().toBlocking().single().get("balance").getAsDouble();
    }

    /** The main screen switched to its wallet tab, as the user page's wallet item does it. */
    static ConcernFragment openWallet() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Tab 1 is the wallet, the second of 首页|钱包|我的.
        EventBus.getDefault().post(new BottomMenuEvent(1));
        // Lets the event be handled and the wallet fragment attach before it is looked up.
        ScreenTest.idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ConcernFragment) return (ConcernFragment) f;
        }
        throw new AssertionError("no wallet tab");
    }

    /** The activity from started next, created and resumed with the intent it was started with. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent off the queue, so each started activity can be fetched only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished child's result to the activity that started it with requestCode. */
    static void returnTo(Activity parent, int requestCode, Activity child) {
        // Robolectric does not deliver results by itself, so the child's result is handed to the
        // parent by hand.
        shadowOf(parent).callOnActivityResult(requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ScreenTest.idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Wallet() {
    }
}

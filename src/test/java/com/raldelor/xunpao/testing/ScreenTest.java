package com.raldelor.xunpao.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;

import greendao.manager.UserManager;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;

/** Screens against the stand-in server at the app's own api_base_url, with nobody online at the start. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    @Before
    public void startServer() throws Exception {
        // Same port as api_base_url, so the app's requests need no rewriting.
        ApiServer.start(Uri.parse(App.getContext().getString(R.string.api_base_url)).getPort());
        UserManager.getInstance().logout();
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    public static void idle() {
        // Runs only tasks already due. Delayed ones need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper run: ButterKnife's debounce lets the next tap through only after that. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Runs the main looper until the condition holds (the server answers on background threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Checks every 20 ms of real time and idles the looper on each pass, so callbacks posted
        // from background threads get to run.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (condition.call()) {
                return;
            }
        }
        // After 10 s the test fails with an AssertionError.
        fail("condition not met in 10 s");
    }
}

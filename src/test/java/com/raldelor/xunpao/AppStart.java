package com.raldelor.xunpao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ApiServer;

/**
 * Starts the app (README "Start the app"): the stand-in server, then the manifest's launcher activity, or the activity
 * named by -Dactivity; runs each screen until it opens the next one (at most 8 s) and prints the texts it shows.
 * Not a test: surefire's default includes leave it out; run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The server listens on the port from api_base_url, so the app's requests reach it
        // unchanged.
        ApiServer.start(Uri.parse(App.getContext().getString(R.string.api_base_url)).getPort());
        // as on a second start of this version: the intro banner, shown once per version, waits for taps
        App.getContext().getSharedPreferences("xp", 0).edit().putString("version", App.getVersion()).commit();
        try {
            String name = System.getProperty("activity", "");
            // An empty -Dactivity means the launcher intent of this package.
            Intent next = name.isEmpty() ? App.getContext().getPackageManager().getLaunchIntentForPackage(App.getContext().getPackageName())
                    : new Intent().setClassName(App.getContext(), name);
            while (next != null) {
                @SuppressWarnings("unchecked")
                Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
                Activity screen = Robolectric.buildActivity(type, next).setup().get();
                // Each pass advances the main looper 50 ms and sleeps 50 ms of real time so
                // background replies can land. The loop ends early once the screen starts another
                // activity.
                for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end
                        && shadowOf(screen).peekNextStartedActivity() == null; Thread.sleep(50)) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                }
                System.out.println("== " + type.getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing()) System.out.println("   dialog: " + texts(dialog.getWindow().getDecorView()));
                }
                // Unlike peek, this takes the started intent. If none arrived within 8 s it is
                // null and the walk ends.
                next = shadowOf(screen).getNextStartedActivity();
            }
        } finally {
            // Runs even when a screen throws.
            ApiServer.stop();
        }
    }

    /** The texts of the shown TextViews (buttons included) under view, in tree order. */
    static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Hidden TextViews and empty ones add nothing.
            return view.isShown() && text.length() > 0 ? "[" + text + "] " : "";
        }
        StringBuilder texts = new StringBuilder();
        // A plain View that is not a ViewGroup fails the condition at once and adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}

package com.raldelor.xunpao.ui.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.testing.ScreenTest;



import org.robolectric.shadows.ShadowDialog;

import stubs.server.ApiServer;

/** Clicks, list rows, dialogs, and users signed up through the app's ApiClient (and saved online by its RegisterFunc). */
final class Users {
    /** Clicks a button of the latest dialog. */
    static void press(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may be a framework or a support AlertDialog; any other kind throws
        // ClassCastException.
        ScreenTest.click(d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : ((android.support.v7.app.AlertDialog) d).getButton(which));
    }

    /** The class of the activity the given one started last. */
    static String started(Activity activity) {
        // This takes the intent off the queue; if nothing was started it throws
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The list laid out on a phone-sized screen, and its row at index. */
    static View row(RecyclerView list, int index) {
        // A RecyclerView creates no rows until it is measured and laid out; index counts only rows
        // that fit in 480 x 800 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(index);
    }

    /** A fresh server, which knows no token the app holds. */
    static void restartServer() throws Exception {
        // Same port as the app's base URL, so ApiClient keeps reaching it.
        ApiServer.start(Uri.parse(App.getContext().getString(R.string.api_base_url)).getPort());
    }

}

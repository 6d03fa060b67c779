/*
 * Drives MainActivity against the local test server. The tests cover switching tabs and keeping
 * the tab across recreation, the unread-message badge, the version dialog and the download it
 * starts, the update service on its own, and leaving with a double back press. Tabs are found
 * through the bottom bar's first child, and visible fragments are read from the fragment manager.
 * Delayed behaviour is reached by moving the main looper's clock forward with idleFor instead of
 * sleeping.
 */
package com.raldelor.xunpao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.api.ApiService;
import com.raldelor.xunpao.data.event.MessageEvent;
import com.raldelor.xunpao.testing.ScreenTest;
import com.raldelor.xunpao.ui.login.Accounts;
import com.raldelor.xunpao.ui.concern.ConcernFragment;
import com.raldelor.xunpao.ui.home.HomeFragment;
import com.raldelor.xunpao.ui.user.UserFragment;
import com.raldelor.xunpao.ui.user.settings.VersionUpdateService;


import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;


public class MainTest extends ScreenTest {
    /**
     * Positions 0, 1 and 2 lead to the fragments tagged 首页, 钱包 and 我的, as the assertions below
     * show.
     */
    static View tab(MainActivity main, int position) {
        return ((ViewGroup) main.mBottombar.getChildAt(0)).getChildAt(position);
    }

    /** The tags of the visible tab fragments. */
    static String shown(MainActivity main) {
        List<String> tags = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Null entries are skipped because the fragment list can hold empty slots, such as the
            // one the dismissed dialog leaves in the first test.
            if (f != null && f.isVisible()) tags.add(f.getTag());
        }
        return tags.toString();
    }

    static void idleFor(int seconds) {
        // Moves the paused main looper's clock forward by that many seconds and runs whatever
        // falls due. idleFor(0) runs only what is due now, such as a posted fragment transaction.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void tabsAddAndShowTheirFragments() throws Exception {
        // setup creates, starts and resumes the activity. Recreating it at once covers the case
        // where only the home fragment has ever been added.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreated (e.g. turned) before the other tabs were ever opened
        MainActivity main = controller.recreate().get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("首页") instanceof HomeFragment);
        // a dialog shown and dismissed on the home tab leaves an empty slot in the fragment manager
        click(main.findViewById(R.id.nav_ad));
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PhoneDialog")).dismiss();
        // A tab click posts its fragment change, so each click is followed by idleFor(0) before
        // the shown tags are checked.
        tab(main, 1).performClick();
        idleFor(0);
        assertEquals("[钱包]", shown(main));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("钱包") instanceof ConcernFragment);
        tab(main, 2).performClick();
        idleFor(0);
        assertEquals("[我的]", shown(main));
        Fragment user = main.getSupportFragmentManager().findFragmentByTag("我的");
        assertTrue(user instanceof UserFragment);
        // the user tab's wallet item selects the wallet tab (BottomMenuEvent)
        user.getView().findViewById(R.id.user_wallet).performClick();
        idleFor(0);
        assertEquals("[钱包]", shown(main));
        // recreated (e.g. turned), the screen comes back on the same tab
        main = controller.recreate().get();
        // After recreation the wallet tab comes back, not the default home tab.
        assertEquals("[钱包]", shown(main));
        tab(main, 0).performClick();
        idleFor(0);
        assertEquals("[首页]", shown(main));
        final MainActivity recreated = main;
        // The home pager is filled from the server on background threads, so the test polls until
        // it is shown.
        waitUntil(() -> recreated.findViewById(R.id.pager).isShown());
    }

    @Test
    public void badgeShowsUnreadMessagesOfTheOnlineUser() throws Exception {
        // Logs in a known mobile number so the badge counts that user's messages.
        Accounts.logIn("13900000001");
        ApiService api = ApiClient.getInstance().getService();

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The user tab's second child is the badge text view, and it stays GONE until a count
        // arrives.
        final TextView badge = (TextView) ((ViewGroup) tab(main, 2)).getChildAt(1);
        assertEquals(View.GONE, badge.getVisibility());
        idleFor(2); // the count is asked for two seconds after start
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString()); // the server's two welcome messages
        // The messages are fetched through the API instead of the UI. The MessageEvent then asks
        // the screen to count them again.
        api.getMessages("1").toBlocking().first(); // reading them marks them read
        EventBus.getDefault().post(new MessageEvent());
        // The recount is also delayed, so each poll moves the clock forward a second before
        // checking.
        waitUntil(() -> {
            idleFor(1);
            return badge.getVisibility() == View.GONE;
        });
    }

    @Test
    public void newerVersionDownloadsThroughTheUpdateService() throws Exception {
        // On start the screen checks the version with the server. Here a newer version is offered,
        // so a dialog with both buttons appears.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        // Accepting asks for a permission with request code 10. The test grants it and answers as
        // the system would, which starts VersionUpdateService.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(10, asked.requestCode);
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(10, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(VersionUpdateService.class.getName(), start.getComponent().getClassName());
        // The extras carry the apk URL on the local server and a download path, and the file at
        // that path already exists.
        String url = start.getStringExtra("version");
        assertTrue(url, url.matches("http://127.0.0.1:\\d+/oss/app/xunpao-1.1.0.apk"));
        File apk = new File(start.getStringExtra("download_path"));
        assertTrue(apk.exists() && apk.getName().endsWith(".apk"));

        // Starting the service hands the URL to DownloadManager as request 0, with the destination
        // file and the apk MIME type.
        Robolectric.buildService(VersionUpdateService.class, start).create().startCommand(0, 1);
        DownloadManager downloads = (DownloadManager) App.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(Uri.parse(url), shadowOf(request).getUri());
        assertEquals(Uri.fromFile(apk), shadowOf(request).getDestination());
        assertEquals("application/vnd.android.package-archive", shadowOf(request).getMimeType());
    }

    @Test
    public void unsupportedVersionForcesTheUpdateAndADeniedPermissionIsTold() throws Exception {
        PackageManager pm = App.getContext().getPackageManager();
        // With the installed version name set to 0.9, the dialog cannot be cancelled and has no
        // negative button, so the update cannot be declined.
        shadowOf(pm).getInternalMutablePackageInfo(App.getContext().getPackageName()).versionName = "0.9";
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // A denied permission shows a toast and starts no service.
        main.onRequestPermissionsResult(10, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("请求文件权限失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedService());
    }

    @Test
    public void updateServiceInstallsNothingButItsOwnSignedDownload() throws Exception {
        // a sticky restart after the process was killed has no intent: nothing is downloaded
        Robolectric.buildService(VersionUpdateService.class).create().get().onStartCommand(null, 0, 1);
        // The temporary file serves as the download path the service writes to.
        File apk = File.createTempFile("update", ".apk");
        Intent start = new Intent(App.getContext(), VersionUpdateService.class)
                .putExtra("version", "http://127.0.0.1/app.apk").putExtra("download_path", apk.getPath());
        ServiceController<VersionUpdateService> service = Robolectric.buildService(VersionUpdateService.class, start)
                .create().startCommand(0, 1);
        service.startCommand(0, 2); // a second start while downloading is ignored
        DownloadManager downloads = (DownloadManager) App.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // Both starts together produce only one DownloadManager request.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // A completion for id 1 leaves the service running. Id 0, sent next, is its own download,
        // as the comment below states.
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        App.getContext().sendBroadcast(done.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        idleFor(0);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        // its own download is no package signed like the app: no install, the service stops
        App.getContext().sendBroadcast(done.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        idleFor(0);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // No install activity is started.
        assertNull(shadowOf(App.getInstance()).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Only ACTION_DOWN is sent. The first press shows a toast and keeps the activity open.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The clock has not moved, so this second press falls within two seconds. It finishes the
        // activity and kills the process, as ShadowProcess records.
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
    }
}

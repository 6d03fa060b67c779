/*
 * Drives the user tab of the main screen under Robolectric: each test signs in an account through
 * Accounts (or none), opens the tab by posting a bottom-menu event, then polls the fragment's
 * views while server replies arrive. The tests check the header's name and unread dot, which
 * entries send a signed-out user to login, how a token the restarted server no longer knows drops
 * the header back to the default avatar and offline state, and how the invite code screen hands
 * its code to the share panel.
 */
package com.raldelor.xunpao.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.ui.login.Accounts;
import com.raldelor.xunpao.data.event.BottomMenuEvent;
import com.raldelor.xunpao.testing.ScreenTest;
import com.raldelor.xunpao.ui.MainActivity;
import com.raldelor.xunpao.ui.login.LoginActivity;

import greendao.manager.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class UserFragmentTest extends ScreenTest {
    /**
     * Set by openUserTab and read by the tests afterwards to find fragments and started
     * activities; each call replaces it with a new MainActivity.
     */
    private MainActivity main;

    private UserFragment openUserTab() throws Exception {
        main = Robolectric.setupActivity(MainActivity.class);
        // Menu index 2 is expected to select this tab; the fragment appears after the event is
        // handled, so the tag lookup is polled rather than read at once.
        EventBus.getDefault().post(new BottomMenuEvent(2));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("我的") != null);
        return (UserFragment) main.getSupportFragmentManager().findFragmentByTag("我的");
    }

    @Test
    public void headerShowsServerProfileAndUnreadDot() throws Exception {
        Accounts.logIn("13900000001");
        UserFragment user = openUserTab();
        // The name and the dot both depend on server replies, so they are awaited in one condition
        // before the spinner is checked.
        waitUntil(() -> "用户0001".equals(user.mName.getText().toString()) && user.mDot.getVisibility() == View.VISIBLE);
        assertFalse(user.mRefreshLayout.isRefreshing());
        assertEquals("100002", UserManager.getInstance().findOnlineUser().getIcode());
        click(user.getView().findViewById(R.id.user_wallet));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("钱包") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("钱包").isVisible());
    }

    @Test
    public void entriesNeedLoginAndStaleTokenFallsBackToDefaultAvatar() throws Exception {
        // No account is signed in here, so the header shows the login prompt; the info entry leads
        // to login while settings opens without one.
        UserFragment user = openUserTab();
        assertEquals("点击头像登录", user.mName.getText().toString());
        click(user.getView().findViewById(R.id.user_info));
        assertEquals(LoginActivity.class.getName(), Users.started(main));
        click(user.getView().findViewById(R.id.user_settings));
        assertEquals(SettingsActivity.class.getName(), Users.started(main));

        Accounts.logIn("13900000002");
        // onResume is called directly so the fragment reloads the profile for the newly signed-in
        // account without recreating the activity.
        user.onResume();
        waitUntil(() -> "用户0002".equals(user.mName.getText().toString()));
        // The restarted server has no record of the account's token, so the refresh below is
        // rejected and the user is expected to end up signed out.
        Users.restartServer();
        new UserRefreshListener(user).onRefresh();
        waitUntil(() -> "点击头像登录".equals(user.mName.getText().toString()));
        // getCreatedFromResId tells which resource the avatar drawable was built from.
        assertEquals(R.mipmap.xp_default_avatar, shadowOf(user.mAvatar.getDrawable()).getCreatedFromResId());
        assertFalse(UserManager.isAnyUserOnline());
    }

    @Test
    public void inviteCodeIsShownAndShared() throws Exception {
        Accounts.logIn("13900000003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserFragment user = openUserTab();
        waitUntil(() -> "用户0003".equals(user.mName.getText().toString()));
        click(user.getView().findViewById(R.id.user_qrcode));
        // Robolectric only records started intents, so the invite screen is built by hand from the
        // intent the tap produced.
        AyaneActivity ayane = Robolectric.buildActivity(AyaneActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("100002", ayane.mContent.getText().toString());
        click(ayane.findViewById(R.id.share));
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("讯跑邀请码", shadowOf(panel).getTitle().toString());
        // Item 2 is the third platform listed in the share panel; picking it reports a result,
        // which is expected to show the success toast.
        shadowOf(panel).clickOnItem(2);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}

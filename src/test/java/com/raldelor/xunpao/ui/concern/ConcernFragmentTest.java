/*
 * Tests the wallet tab, ConcernFragment, opened through Wallet the way MainActivity opens it,
 * against the local server. Money reaches the account through the server's sign-in and ad-answer
 * calls and through Wallet.credit. The shown balances are then polled until the fragment's
 * background load fills them. Other tests cover a token the server no longer knows, the info
 * pages, and the share panel with its login and storage-permission checks.
 */
package com.raldelor.xunpao.ui.concern;

import static com.raldelor.xunpao.ui.concern.Wallet.api;
import static com.raldelor.xunpao.ui.concern.Wallet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.ui.login.Accounts;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.testing.ScreenTest;
import com.raldelor.xunpao.ui.RisaActivity;
import com.raldelor.xunpao.ui.login.LoginActivity;

import greendao.manager.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ConcernFragmentTest extends ScreenTest {
    @Test
    public void balancesShowWhatTheUserEarned() throws Exception {
        Accounts.logIn(Wallet.MOBILE);
        // Sign-in gives the 10 coins checked below. The ad answer is the one money path, paying
        // 2.5 yuan, so with the 10 credited the total is 12.50.
        api().signIn().toBlocking().single();
        api().submitAdAnswer("{\"test\":{\"9\":\"C\"}}", "2").toBlocking().single();
        Wallet.credit(10);
        final View view = Wallet.openWallet().getView();
        waitUntil(() -> text(view, R.id.total_money_text).equals("12.50"));
        assertEquals("10", text(view, R.id.total_coin_text));
        assertEquals("（今日获得：10金币）", text(view, R.id.today_coin_text));
        assertEquals("（今日获得：12.50元）", text(view, R.id.today_money_text));
        assertEquals("10 元", text(view, R.id.recharge_money)); // what can be withdrawn: whole tens
    }

    @Test
    public void tokenTheServerNoLongerKnowsShowsZerosAndLogsOut() throws Exception {
        Accounts.logIn(Wallet.MOBILE);
        // With 25 credited, the withdrawable amount shows 20, only whole tens.
        Wallet.credit(25);
        final View view = Wallet.openWallet().getView();
        waitUntil(() -> text(view, R.id.recharge_money).equals("20 元"));
        // Logging out on the server makes the token unknown. Pausing and resuming the activity
        // reloads the wallet, which then shows zeros and logs the local user out.
        api().logout().toBlocking().single();
        Wallet.main.pause().resume();
        waitUntil(() -> text(view, R.id.recharge_money).equals("0 元"));
        assertEquals("0.00", text(view, R.id.total_money_text));
        assertFalse(UserManager.isAnyUserOnline());
        // With nobody online, tapping a detail item leads to LoginActivity.
        click(view.findViewById(R.id.total_money_detail));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(Wallet.main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void infoPagesOpenWithoutLogin() throws Exception {
        View view = Wallet.openWallet().getView();
        ShadowActivity main = shadowOf(Wallet.main.get());
        // The two info items open RisaActivity on pages 2 and 3 under api_base_url, and neither
        // needs a user.
        click(view.findViewById(R.id.sb_container1));
        Intent page = main.getNextStartedActivity();
        assertEquals(RisaActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("全民共享收益", page.getStringExtra("title"));
        assertEquals(App.getContext().getString(R.string.api_base_url) + "official/services/view_about/2", page.getStringExtra("key"));
        click(view.findViewById(R.id.sb_container2));
        assertEquals(App.getContext().getString(R.string.api_base_url) + "official/services/view_about/3", main.getNextStartedActivity().getStringExtra("key"));
    }

    @Test
    public void shareOpensThePanelAndReportsTheShare() throws Exception {
        Accounts.logIn(Wallet.MOBILE);
        // The storage permission is granted ahead, so the panel opens at once. It has four items,
        // and picking item 2 ends with a toast.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View view = Wallet.openWallet().getView();
        click(view.findViewById(R.id.nav_share));
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("我要炫一炫", shadowOf(panel).getTitle().toString());
        assertEquals(4, shadowOf(panel).getItems().length);
        shadowOf(panel).clickOnItem(2);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareNeedsAUserAndTheStoragePermission() throws Exception {
        ConcernFragment wallet = Wallet.openWallet();
        // Without a user, the tap shows the LoginDialog instead of the panel.
        click(wallet.getView().findViewById(R.id.nav_share));
        assertNotNull(wallet.getFragmentManager().findFragmentByTag("LoginDialog"));

        Accounts.logIn(Wallet.MOBILE);
        click(wallet.getView().findViewById(R.id.nav_share));
        ShadowActivity.PermissionsRequest asked = shadowOf(Wallet.main.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Once the permission is denied, the share ends with the permission toast.
        Wallet.main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请求文件权限失败", ShadowToast.getTextOfLatestToast());
    }
}

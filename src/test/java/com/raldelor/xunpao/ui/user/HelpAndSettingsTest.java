/*
 * Checks the feedback, help and settings screens against the stub ApiServer, logging in through
 * Accounts where a screen needs an online user. Feedback is sent from the nav_menu button and
 * needs both text and a login. The help list loads two FAQ rows whose answers open in
 * RisaActivity, and contact-us leads to a dial intent. Settings shows the cache size and the app
 * version, clears the cache, opens the about and agreement pages and offers an update download;
 * its bottom button switches between logging out and opening login.
 */
package com.raldelor.xunpao.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.ui.login.Accounts;
import com.raldelor.xunpao.testing.ScreenTest;
import com.raldelor.xunpao.ui.RisaActivity;
import com.raldelor.xunpao.ui.login.LoginActivity;
import com.raldelor.xunpao.ui.user.settings.VersionUpdateService;

import greendao.manager.UserManager;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HelpAndSettingsTest extends ScreenTest {
    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        Accounts.logIn("13900000051");
        HanakoActivity activity = Robolectric.setupActivity(HanakoActivity.class);
        activity.mContent.setText("希望增加夜间模式");
        click(activity.findViewById(R.id.nav_menu));
        waitUntil(() -> "提交成功！感谢您的宝贵意见！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFeedbackStaysAndLoggedOutFeedbackAsksForLogin() throws Exception {
        HanakoActivity activity = Robolectric.setupActivity(HanakoActivity.class);
        click(activity.findViewById(R.id.nav_menu));
        assertEquals("请输入您的意见和反馈", activity.mContent.getError().toString());
        // With text present, only the missing login is left to refuse, and it shows the
        // LoginDialog instead of sending.
        activity.mContent.setText("没登录也想说");
        click(activity.findViewById(R.id.nav_menu));
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("LoginDialog") != null);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void faqOpensTheAnswerAndContactUsDialsTheHotline() throws Exception {
        TouyamaActivity help = Robolectric.setupActivity(TouyamaActivity.class);
        // The FAQ list is filled by a request, so the test waits for the server's two items before
        // tapping the second one.
        waitUntil(() -> help.adapter.getItemCount() == 2);
        click(Users.row(help.mRecycler, 1));
        // The started intent is fed to a real RisaActivity so its title and WebView content can be
        // checked.
        RisaActivity risa = Robolectric.buildActivity(RisaActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        assertEquals("如何提现？", risa.getSupportActionBar().getTitle().toString());
        WebView web = (WebView) ((ViewGroup) risa.findViewById(R.id.web_container)).getChildAt(0);
        // The answer is loaded as data into the first child of web_container, not from a URL.
        assertTrue(shadowOf(web).getLastLoadData().data.startsWith("实名认证"));

        click(help.findViewById(R.id.nao));
        NaoActivity nao = Robolectric.buildActivity(NaoActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        click(nao.findViewById(R.id.phone));
        DialogFragment phone = (DialogFragment) nao.getSupportFragmentManager().findFragmentByTag("PhoneDialog");
        // Confirming the dialog both starts the dial intent and removes the dialog, as isAdded
        // shows below.
        click(phone.getView().findViewById(R.id.submit));
        Intent dial = shadowOf(nao).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        assertFalse(phone.isAdded());
    }

    @Test
    public void settingsClearCacheOpenPagesUpdateAndLogOut() throws Exception {
        Accounts.logIn("13900000061");
        // Writes a 2048-byte file into the cache dir so the size label has a known value: 2048 /
        // 1024 gives 2.00KB, and 0B after clearing.
        try (RandomAccessFile f = new RandomAccessFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img"), "rw")) {
            f.setLength(2048);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("2.00KB", activity.mAudiText.getText().toString());
        assertEquals("v 1.0", activity.mPorscheText.getText().toString());
        click(activity.findViewById(R.id.audi));
        waitUntil(() -> "清除完毕".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0B", activity.mAudiText.getText().toString());
        click(activity.findViewById(R.id.benz));
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals("关于我们", about.getStringExtra("title"));
        assertEquals(activity.getString(R.string.api_base_url) + "official/services/view_about/1", about.getStringExtra("key"));
        click(activity.findViewById(R.id.bmw));
        assertEquals("服务协议", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));

        click(activity.findViewById(R.id.porsche));
        // The update check is a request, so its AlertDialog shows only once the reply is in; hence
        // the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Users.press(DialogInterface.BUTTON_POSITIVE);
        // Accepting the offer starts VersionUpdateService with the download link in the version
        // extra.
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(VersionUpdateService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("version").endsWith("/oss/app/xunpao-1.1.0.apk"));
        // "1.1" is the server's "1.1.0": versions are compared as numbers, not as text
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.1";
        // With the installed version now equal to the server's, a second check shows the
        // up-to-date toast instead of a dialog.
        click(activity.findViewById(R.id.porsche));
        waitUntil(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("退出登录", activity.mCancel.getText().toString());
        click(activity.mCancel);
        // The wait is on the label switching to the login text, after which no user may be online.
        waitUntil(() -> "登录".equals(activity.mCancel.getText().toString()));
        assertFalse(UserManager.isAnyUserOnline());
    }

    @Test
    public void loggedOutSettingsButtonOpensLogin() throws Exception {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("登录", activity.mCancel.getText().toString());
        click(activity.mCancel);
        // Logged out, the same button opens LoginActivity and closes settings.
        assertEquals(LoginActivity.class.getName(), Users.started(activity));
        assertTrue(activity.isFinishing());
    }
}

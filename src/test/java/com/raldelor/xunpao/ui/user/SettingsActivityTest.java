package com.raldelor.xunpao.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.testing.ScreenTest;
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

public class SettingsActivityTest extends ScreenTest {
    @Test
    public void cacheVersionPagesAndLogout() throws Exception {
        Users.signUp("13900000061");
        try (RandomAccessFile f = new RandomAccessFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img"), "rw")) {
            f.setLength(2048);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("2.00KB", activity.mAudiText.getText().toString());
        assertEquals("v 1.0", activity.mPorscheText.getText().toString());
        Users.click(activity.findViewById(R.id.audi));
        waitUntil(() -> "清除完毕".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0B", activity.mAudiText.getText().toString());

        Users.click(activity.findViewById(R.id.benz));
        assertEquals("关于我们", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
        Users.click(activity.findViewById(R.id.bmw));
        assertEquals("服务协议", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));

        Users.click(activity.findViewById(R.id.porsche));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Users.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(VersionUpdateService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("version").endsWith("/oss/app/xunpao-1.1.0.apk"));

        assertEquals("退出登录", activity.mCancel.getText().toString());
        Users.click(activity.mCancel);
        waitUntil(() -> "登录".equals(activity.mCancel.getText().toString()));
        assertFalse(UserManager.isAnyUserOnline());
    }

    @Test
    public void loggedOutButtonOpensLogin() throws Exception {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("登录", activity.mCancel.getText().toString());
        Users.click(activity.mCancel);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

package com.raldelor.xunpao.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.data.event.BottomMenuEvent;
import com.raldelor.xunpao.testing.ScreenTest;
import com.raldelor.xunpao.ui.MainActivity;
import com.raldelor.xunpao.ui.login.LoginActivity;

import greendao.manager.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.ApiServer;

public class UserFragmentTest extends ScreenTest {
    private MainActivity main;

    private UserFragment openUserTab() throws Exception {
        main = Robolectric.setupActivity(MainActivity.class);
        EventBus.getDefault().post(new BottomMenuEvent(2));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("我的") != null);
        return (UserFragment) main.getSupportFragmentManager().findFragmentByTag("我的");
    }

    @Test
    public void headerShowsServerProfileAndUnreadDot() throws Exception {
        Users.signUp("13900000001");
        UserFragment user = openUserTab();
        waitUntil(() -> "用户0001".equals(user.mName.getText().toString()) && user.mDot.getVisibility() == View.VISIBLE);
        assertFalse(user.mRefreshLayout.isRefreshing());
        assertEquals("100002", UserManager.getInstance().findOnlineUser().getIcode());

        Users.click(user.getView().findViewById(R.id.user_wallet));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("钱包") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("钱包").isVisible());
    }

    @Test
    public void entriesNeedLoginAndStaleTokenFallsBackToDefaultAvatar() throws Exception {
        UserFragment user = openUserTab();
        assertEquals("点击头像登录", user.mName.getText().toString());
        Users.click(user.getView().findViewById(R.id.user_info));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Users.click(user.getView().findViewById(R.id.user_settings));
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Users.signUp("13900000002");
        user.onResume();
        waitUntil(() -> "用户0002".equals(user.mName.getText().toString()));
        ApiServer.start(Uri.parse(App.getContext().getString(R.string.api_base_url)).getPort()); // tokens forgotten
        new UserRefreshListener(user).onRefresh();
        waitUntil(() -> "点击头像登录".equals(user.mName.getText().toString()));
        assertEquals(R.mipmap.xp_default_avatar, shadowOf(user.mAvatar.getDrawable()).getCreatedFromResId());
        assertFalse(UserManager.isAnyUserOnline());
    }
}

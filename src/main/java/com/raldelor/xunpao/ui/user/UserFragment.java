/*
 * User tab of the app. `refresh` shows a logged-out placeholder or fetches the current user's
 * info. It runs on every `UserEvent`, on `onResume` and once in `initView`. `message` fetches the
 * unread-message count for the dot; it runs on `MessageEvent` and in `initView`. `userClick` sends
 * logged-out users to `LoginActivity`; otherwise it opens the profile, avatar, message, follow,
 * invite or QR-code page. `click` opens help, feedback or settings without a login check, and for
 * the wallet it posts a `BottomMenuEvent`.
 */
package com.raldelor.xunpao.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseFragment;
import com.raldelor.xunpao.data.event.BottomMenuEvent;
import com.raldelor.xunpao.data.event.MessageEvent;
import com.raldelor.xunpao.data.event.UserEvent;
import com.raldelor.xunpao.ui.login.LoginActivity;
import com.raldelor.xunpao.util.Logger;
import greendao.entity.User;
import greendao.manager.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 用户主界面
 */

public class UserFragment extends BaseFragment {

    @Bind(R.id.user_avatar)
    ImageView mAvatar;
    @Bind(R.id.user_name)
    TextView mName;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.nav_message_dot)
    ImageView mDot;

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    /**
     * The event argument is never read, so `onResume` and `initView` call this with null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(UserEvent userEvent) {

        final User lastUser = UserManager.getInstance().findOnlineUser();
        if (!UserManager.isUserOnline(lastUser)) {
            // No request is made on this path, so the spinner started in `initView` or by a pull
            // is stopped directly.
            mRefreshLayout.setRefreshing(false);

            mAvatar.setImageResource(R.mipmap.xp_default_avatar);
            mName.setText("点击头像登录");
        } else {
            Logger.log(lastUser.getApiToken());
            // The fetched info is applied on the main thread by `UserInfoLoadCallback`, which also
            // receives the user found above.
            ApiClient.getInstance().getService().getUserInfo("")
                    .compose(self().bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UserInfoLoadCallback(this,lastUser));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent messageEvent) {
        ApiClient.getInstance().getService().getMessageCount()
                .compose(self().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserMessageCountCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `false` leaves attaching the view to the container.
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume picks up logins, logouts or profile changes made on other
        // screens.
        refresh(null);
    }

    @Override
    protected void initView() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_blue_light);
        mRefreshLayout.setOnRefreshListener(new UserRefreshListener(this));
        // The spinner is shown before the first load. `refresh(null)` stops it right away when no
        // user is online.
        mRefreshLayout.setRefreshing(true);

        refresh(null);
        message(null);
    }


    @OnClick({R.id.user_avatar
            , R.id.nav_message
            , R.id.user_info
            , R.id.user_less_class
            , R.id.user_follow
            , R.id.user_qrcode})
    public void userClick(View view) {
        // Any of the six targets redirects a logged-out user to `LoginActivity` instead of its
        // page.
        if (!UserManager.isAnyUserOnline()) {
            getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        Intent intent = null;
        switch (view.getId()) {
            case R.id.nav_message:
                intent = new Intent(getContext(), MessageActivity.class);
                break;
            case R.id.user_avatar:
                intent = new Intent(getContext(), AvatarActivity.class);
                break;
            case R.id.user_info:
                intent = new Intent(getContext(), TanedaActivity.class);
                break;
            case R.id.user_follow:
                intent = new Intent(getContext(), RuruActivity.class);
                break;
            case R.id.user_less_class:
                intent = new Intent(getContext(), SukuraActivity.class);
                break;
            case R.id.user_qrcode:
                intent = new Intent(getContext(), AyaneActivity.class);
                break;
            default:
                break;
        }
        // `intent` stays null only for an id not listed above, which then starts nothing.
        if (null != intent) {
            getActivity().startActivity(intent);
        }
    }

    @OnClick({R.id.user_wallet
            , R.id.user_customer_care
            , R.id.user_feedback
            , R.id.user_settings})
    public void click(View view) {
        // None of these four targets checks login status.
        switch (view.getId()) {
            case R.id.user_wallet:
                // The wallet entry starts no activity. It posts an event for a subscriber
                // elsewhere to handle.
                EventBus.getDefault().post(new BottomMenuEvent(1));
                break;
            case R.id.user_customer_care:
                getActivity().startActivity(new Intent(getContext(), TouyamaActivity.class));
                break;
            case R.id.user_feedback:
                getActivity().startActivity(new Intent(getContext(), HanakoActivity.class));
                break;
            case R.id.user_settings:
                getActivity().startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
            default:
                break;
        }
    }
}

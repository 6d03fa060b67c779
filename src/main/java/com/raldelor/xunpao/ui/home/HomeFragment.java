/*
 * Home tab: loads the title and title-key string arrays, puts a NewsFragment for the first key
 * into fragment_container, and gives the pager indicator a CommonNavigator run by
 * NavigatorAdapter, which receives this fragment. The toolbar buttons lead to sign-in, a phone
 * dialog or the hot list.
 */
package com.raldelor.xunpao.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseFragment;
import com.raldelor.xunpao.ui.home.dialogs.LoginDialog;
import com.raldelor.xunpao.ui.home.dialogs.PhoneDialog;
import com.raldelor.xunpao.ui.home.hot.HotActivity;
import com.raldelor.xunpao.ui.home.news.NewsFragment;
import greendao.manager.UserManager;

import me.oo.indicator.MagicIndicator;
import me.oo.indicator.buildins.commonnavigator.CommonNavigator;

public class HomeFragment extends BaseFragment {
    String[] titles;
    String[] titleKeys;

    @Bind(R.id.pager_indicator) MagicIndicator mPagerIndicator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void initView() {
        titles    = getResources().getStringArray(R.array.home_titles);
        titleKeys = getResources().getStringArray(R.array.home_title_keys);
        // commitAllowingStateLoss lets this replace go through even after state has been saved;
        // the transaction may then be missing after a restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, NewsFragment.newInstance(titleKeys[0]), "News0")
                .commitAllowingStateLoss();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new NavigatorAdapter(this, commonNavigator));
        mPagerIndicator.setNavigator(commonNavigator);
    }

    @OnClick(R.id.nav_sign_in)
    public void signIn() {
        // Signing in needs a logged-in user; otherwise only the login dialog appears.
        if (!UserManager.isAnyUserOnline()) { //没有用户上线，提示登录
            LoginDialog.newInstance().show(getFragmentManager(), "LoginDialog");
        } else { //有用户上线
            startActivity(new Intent(getContext(), SignInActivity.class));
        }
    }

    @OnClick(R.id.nav_ad)
    public void phone() {
        new PhoneDialog().show(getFragmentManager(), "PhoneDialog");
    }

    @OnClick(R.id.hot_go)
    public void hot() {
        // Started through the host activity rather than through this fragment.
        getActivity().startActivity(new Intent(getContext(), HotActivity.class));
    }

}

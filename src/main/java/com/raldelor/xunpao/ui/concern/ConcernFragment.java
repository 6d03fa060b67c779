/*
 * Account-summary fragment. It fetches account info during view setup and again on every resume,
 * with BalanceInfoCallback handling each reply. Taps lead to info pages, income and expense
 * details, or a real-name check. The detail views require a logged-in user, otherwise
 * LoginActivity opens. Sharing requires a logged-in user and the write-storage permission,
 * requested with code 10 and resolved through the permission proxy into shareToPlatforms or
 * onSharePermissionDenied.
 */
package com.raldelor.xunpao.ui.concern;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseFragment;
import com.raldelor.xunpao.ui.RisaActivity;
import com.raldelor.xunpao.ui.home.dialogs.LoginDialog;
import com.raldelor.xunpao.ui.login.LoginActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import greendao.entity.User;
import greendao.manager.UserManager;

import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConcernFragment extends BaseFragment {

    /**
     * The order of ids here sets the list order: total coins, today's coins, total money, today's
     * money, recharge amount.
     */
    @Bind({R.id.total_coin_text, R.id.today_coin_text, R.id.total_money_text, R.id.today_money_text,
            R.id.recharge_money})
    List<TextView> mTextViews;

    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the account info on each resume, in addition to the request made from initView.
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_concern, container, false);
    }

    @Override
    protected void initView() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_blue_light);
        mRefreshLayout.setOnRefreshListener(new ConcernRefreshListener(this));
        // The spinner is switched on before the first load; this fragment never switches it off
        // itself, so that is left to the callbacks.
        mRefreshLayout.setRefreshing(true);
        init();
    }


    /**
     * Requests account info on the io scheduler, delivers it on the main thread and ties it to the
     * fragment's lifecycle; each call starts a separate request, so calls from initView and
     * onResume are not merged.
     */
    final void init() {
        ApiClient.getInstance()
                .getService()
                .getAccountInfo()
                .compose(self().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BalanceInfoCallback(this));
    }

    @OnClick({R.id.sb_container1, R.id.sb_container2})
    public void openInfoPage(View view) {
        Intent intent;
        // Each container opens RisaActivity with a fixed title and a page under the API base url:
        // container 1 uses path 2 and container 2 uses path 3; any other id does nothing.
        switch (view.getId()) {
            case R.id.sb_container1:
                intent = new Intent(getContext(), RisaActivity.class).putExtra("title", "全民共享收益").putExtra("key", getString(R.string.api_base_url) + "official/services/view_about/2");
                android.support.v4.app.ActivityCompat.startActivity(getActivity(), intent, null);
                break;
            case R.id.sb_container2:
                intent = new Intent(getContext(), RisaActivity.class).putExtra("title", "月度年度大奖").putExtra("key", getString(R.string.api_base_url) + "official/services/view_about/3");
                android.support.v4.app.ActivityCompat.startActivity(getActivity(), intent, null);
                break;
        }
    }

    @OnClick({R.id.total_coin_detail, R.id.total_money_detail, R.id.rule})
    public void click(View view) {
        // The login check covers all three views; with no user online, LoginActivity opens and
        // nothing else runs.
        if (!UserManager.isAnyUserOnline()) {
            getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        Intent intent = null;
        switch (view.getId()) {
            case R.id.total_coin_detail:
                // The "key" extra selects the detail list: 0 for the coin detail view, 1 for the
                // money detail view.
                intent = new Intent(getContext(), IncomeExpenseInfoActivity.class).putExtra("key", 0);
                getActivity().startActivity(intent);
                break;
            case R.id.total_money_detail:
                intent = new Intent(getContext(), IncomeExpenseInfoActivity.class).putExtra("key", 1);
                getActivity().startActivity(intent);
                break;
            case R.id.rule:
                // The rule tap shows the spinner and asks only for the realname and id_card
                // fields, leaving the reply to RealNameCheckCallback.
                mRefreshLayout.setRefreshing(true);
                ApiClient.getInstance()
                        .getService()
                        .getUserInfo("realname,id_card")
                        .compose(self().bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RealNameCheckCallback(this));
                break;
        }
    }

    @OnClick(R.id.nav_share)
    public void share() {
        User user = UserManager.getInstance().findOnlineUser();
        // Unlike click, sharing asks for login through a dialog rather than LoginActivity, and the
        // storage permission is requested only for an online user.
        if (!UserManager.isUserOnline(user)) {
            LoginDialog.newInstance()
                    .show(getFragmentManager(), "LoginDialog");
            return;
        }
        // Code 10 must match the @PermissionGrant and @PermissionDenied values and the proxy's
        // switch, or the result reaches neither handler.
        MPermissions.requestPermissions(self(), 10, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share library so it can complete share flows that
        // return through this callback.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission library dispatches the result to the annotated methods before the
        // superclass sees it.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(10)
    public void shareToPlatforms() {
        // The user is looked up again here and getUserId is called directly, so this relies on a
        // user still being online when the permission result arrives.
        User user = UserManager.getInstance().findOnlineUser();
        // Opens the share panel with a fixed title, text, launcher icon and a target url ending in
        // the user id, limited to four platforms; ShareResultListener receives the outcome.
        new ShareAction(getActivity()).withTitle("我要炫一炫").withText("我在使用讯跑APP赚钱，大家快来加入吧~").withMedia(new UMImage(getContext(), R.mipmap.ic_launcher)).withTargetUrl("http://m.sharehost.example/official/services/flaunt_view/" + user.getUserId()).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new ShareResultListener(this)).open();
    }

    @PermissionDenied(10)
    public void onSharePermissionDenied() {
        App.showToast("请求文件权限失败");
    }
}

/*
 * Shows the detail page of an ad or news article in a WebView, with collecting, sharing and, for
 * some ads, a reward for answering questions. initView reads the HomeBeen from the intent, fetches
 * its detail on an IO thread and hands it to AdLoadSubscriber on the main thread. adData is null
 * until assigned, so the collect, share and join handlers check it first. Sharing takes two steps:
 * share requests storage permission with code 10, then the permission proxy calls shareArticle or
 * onStoragePermissionDenied.
 */
package com.raldelor.xunpao.ui.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.data.AdBeen;
import com.raldelor.xunpao.data.HomeBeen;
import com.raldelor.xunpao.data.event.AdEvent;
import com.raldelor.xunpao.ui.home.dialogs.AdAnimDialog;
import com.raldelor.xunpao.ui.home.dialogs.AdDialog;
import com.raldelor.xunpao.ui.home.dialogs.LoginDialog;
import com.raldelor.xunpao.util.Logger;
import com.raldelor.xunpao.widget.CustomWebView;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.Locale;

import greendao.entity.User;
import greendao.manager.UserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdActivity extends BaseActivity {
    AdBeen adData;
    CustomWebView webView;

    @Bind(R.id.collect_icon)    ShineButton mCollectIcon;
    @Bind(R.id.collect_text)    TextView    mCollectText;
    @Bind(R.id.join_container)  LinearLayout mJoinContainer;
    @Bind(R.id.join_time)       TextView    mJoinTime;
    @Bind(R.id.join_count)      TextView    mJoinCount;
    @Bind(R.id.join_title)      TextView    mJoinTitle;
    @Bind(R.id.web_container)   FrameLayout mWebContainer;

    /**
     * 是否是透明状态栏
     */
    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    /**
     * Handles each AdEvent on the main thread and reads adData directly, so it expects the detail
     * to be loaded already.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void join(AdEvent ignored) {
        // Reward type 0 is shown as whole coins, where %.0f rounds 2.5 to 3. Any other type is
        // shown as money with two decimals, so 1.5 becomes 1.50.
        if (adData.getRewardType() == 0) {
            App.showToast(String.format(Locale.getDefault(), "恭喜你获得%.0f金币奖励", adData.amount));
        } else {
            App.showToast(String.format(Locale.getDefault(), "恭喜你获得%.2f元奖励", adData.amount));
        }
        new AdAnimDialog().show(getSupportFragmentManager(), "AdAnimDialog");

        // After the toast and animation, the local data is marked rewarded and the join button is
        // made unclickable, greyed and retitled.
        adData.is_rewarded = 1;
        mJoinContainer.setClickable(false);
        mJoinTitle.setText("已参与");
        mJoinContainer.setBackgroundColor(Color.parseColor("#22000000"));
        // With a numeric reward_count, the addition runs before the string concatenation, so 4 and
        // 10 display as 5/10, counting this join.
        mJoinCount.setText(adData.reward_count + 1 + "/" + adData.reward_total);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
    }

    @Override
    protected void initView() {
        // The icon itself takes no taps; collecting runs through checkCollect on the surrounding
        // container.
        mCollectIcon.setEnabled(false);

        // The WebView is built on the application context, not the activity, and is added in code
        // so onDestroy can detach and destroy it.
        webView = new CustomWebView(getApplicationContext());
        mWebContainer.addView(webView);
        webView.init();

        HomeBeen data = getIntent().getParcelableExtra("data");
        // The condition reduces to this: the join section stays only for an ad whose data type is
        // 2; news items and other ad types hide it.
        if (!data.isAd() || (data.isAd() && data.getDataType() != 2)) {
            mJoinContainer.setVisibility(View.GONE);
        }
        // The request below uses getAdDetail with ad_id or getNewsDetail with news_id. It is bound
        // to the activity lifecycle and runs on an IO thread, and AdLoadSubscriber receives the
        // result on the main thread.
        Logger.info(data.isAd() + "-" + data.ad_id + "-" + data.news_id);
        (data.isAd() ?
                ApiClient.getInstance().getService().getAdDetail(data.ad_id) :
                ApiClient.getInstance().getService().getNewsDetail(data.news_id))
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdLoadSubscriber(this, data));
    }

    @Override //WebView如果有上一级网页，则进行网页回退
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while the page history still
        // has entries.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @OnClick(R.id.nav_back)
    public void back() {
        // The on-screen back button follows the same rule as the back key, then falls back to the
        // activity's default back handling.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.collect_container)
    public void checkCollect() {
        if (adData == null) return;
        // Ads are collected under type ad with their ad_id, and news under the article's category
        // with its news_id.
        ApiClient.getInstance().getService().collect(adData.isAd() ? "ad" : adData.category, adData.isAd() ? adData.ad_id : adData.news_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectSubscriber(this));
    }

    @OnClick(R.id.share_container)
    public void share() {
        if (adData == null) return;
        if (!UserManager.isAnyUserOnline()) { //没有用户上线
            LoginDialog.newInstance().show(getSupportFragmentManager(), "LoginDialog");
        } else {
            // The result comes back through onRequestPermissionsResult and MPermissions to the
            // code-10 methods below.
            MPermissions.requestPermissions(getActivity(), 10, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @OnClick(R.id.join_container)
    public void checkJoin() {
        // Joining has three gates in order: a logged-in user, a completed profile and at least one
        // question. Only then does AdDialog open, with a copy of the questions and the ad id.
        User user = UserManager.getInstance().findOnlineUser();
        if (!UserManager.isUserOnline(user)) { //当前用户是否已登录
            LoginDialog.newInstance().show(getSupportFragmentManager(), "LoginDialog");
        } else if (!user.isCompleteInfo()) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("您还没有完善个人资料，点击【完善个人资料】；" +
                            "填写正确的个人资料有助于平台提供更加精准、完善的资讯和广告给您。")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("完善个人资料", new JoinDialogListener(this))
                    .show();
        } else if (adData == null || adData.questionList == null || adData.questionList.size() == 0) {
            App.showToast("暂无问题可答");
        } else {
            AdDialog.newInstance(new ArrayList<>(adData.questionList), adData.ad_id)
                    .show(getSupportFragmentManager(), "AdDialog");
        }
    }

    @Override
    protected void onDestroy() { //WebView加载页面优化方案，退出销毁，释放内存
        // Teardown detaches the WebView before stopping it, disabling JavaScript, clearing history
        // and destroying it. Any exception is only printed, so super.onDestroy still runs.
        try {
            mWebContainer.removeView(webView);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so it can complete share flows that return
        // through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(10)
    public void shareArticle() {
        // Reached via the permission request that share makes after checking adData and the login
        // state. The link combines the ad or news id with the online user's id.
        User user = UserManager.getInstance().findOnlineUser();
        String shareUrl = adData.isAd() ?
                "http://m.newsportal.example/article/article/ad_detail/" + adData.ad_id + "/" + user.getUserId() :
                "http://m.newsportal.example/article/article/news_detail/" + adData.news_id + "/" + user.getUserId();
        // The text falls back to author when summary is empty. The cover is attached as the image,
        // four share targets are offered, and ShareCallback receives the outcome.
        new ShareAction(getActivity())
                .withTitle(adData.title)
                .withText(TextUtils.isEmpty(adData.summary) ? adData.author : adData.summary)
                .withMedia(new UMImage(getActivity(), adData.cover))
                .withTargetUrl(shareUrl)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new ShareCallback(this))
                .open();
    }

    @PermissionDenied(10)
    public void onStoragePermissionDenied() {
        App.showToast("请求文件权限失败");
    }

}

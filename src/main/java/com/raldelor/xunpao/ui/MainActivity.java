package com.raldelor.xunpao.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import butterknife.Bind;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.data.event.BottomMenuEvent;
import com.raldelor.xunpao.data.event.MessageEvent;
import com.raldelor.xunpao.ui.concern.ConcernFragment;
import com.raldelor.xunpao.ui.home.HomeFragment;
import com.raldelor.xunpao.ui.user.UserFragment;
import com.raldelor.xunpao.ui.user.settings.VersionUpdateService;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.oo.navigationbar.BadgeItem;
import me.oo.navigationbar.BottomNavigationBar;
import me.oo.navigationbar.BottomNavigationItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hosts three tab fragments, each tagged with its tab title so they can be found again after
 * recreation.
 */
public class MainActivity extends BaseActivity {

    @Bind(R.id.bottombar)
    BottomNavigationBar mBottombar;
    /**
     * These titles double as fragment tags, so renaming one breaks restoring that tab's fragment.
     */
    List<String>   tabTitles  = new ArrayList<>(Arrays.asList("首页", "钱包", "我的"));
    /**
     * The badge starts at "-1" and stays hidden until a positive message count arrives.
     */
    BadgeItem badgeItem = new BadgeItem()
            .setBorderColor(Color.RED)
            .setText("-1");
    int               currentTabIndex;
    List<Fragment>    fragments;
    private long lastBackPressTime;

    String downloadUrl;

    @Override
    protected boolean allowsBackNavigation() {
        return true;
    }

    /**
     * Runs on the main thread because it touches the bottom bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomMenuEvent(BottomMenuEvent event) {
        mBottombar.selectTab(event.position);
        currentTabIndex = event.position;
    }

    /**
     * The event itself is unused; ShowMessageTask calls this with null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent event) {
        ApiClient.getInstance().getService().getMessageCount().compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageCountCallback(this));
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mBottombar.addItem(new BottomNavigationItem(R.mipmap.xp_main_home_red, tabTitles.get(0)).setInactiveIconResource(R.mipmap.xp_main_home_gray))
                .addItem(new BottomNavigationItem(R.mipmap.xp_main_purse_red, tabTitles.get(1)).setInactiveIconResource(R.mipmap.xp_main_purse_gray))
                .addItem(new BottomNavigationItem(R.mipmap.xp_main_mine_red, tabTitles.get(2)).setInactiveIconResource(R.mipmap.xp_main_mine_gray).setBadgeItem(badgeItem))
                .initialise();
        // Entries are kept in tab order so an index from the bar maps straight to a fragment.
        fragments = new ArrayList<>(tabTitles.size());
        // On a fresh start only the home fragment is added; the others are added the first time
        // their tab is selected.
        if (savedInstanceState == null) {
            fragments.add(new HomeFragment());
            fragments.add(new ConcernFragment());
            fragments.add(new UserFragment());
            currentTabIndex = 0;
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragments.get(0), tabTitles.get(0)).commitAllowingStateLoss();
        } else {
            // After recreation the fragments already exist in the manager, so they are looked up
            // by tag instead of created again.
            currentTabIndex = savedInstanceState.getInt("SaveIndex");
            FragmentManager fm = getSupportFragmentManager();
            // A tab never opened before recreation has no fragment yet, so a new one stands in
            // until its tab is first selected.
            fragments.add(fm.findFragmentByTag(tabTitles.get(0)));
            fragments.add(fm.findFragmentByTag(tabTitles.get(1)) != null ? fm.findFragmentByTag(tabTitles.get(1)) : new ConcernFragment());
            fragments.add(fm.findFragmentByTag(tabTitles.get(2)) != null ? fm.findFragmentByTag(tabTitles.get(2)) : new UserFragment());

            // Hides the fragments there and shows only the saved tab; the manager's list keeps an
            // empty slot for each fragment removed (a dismissed dialog).
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fm.getFragments()) {
                if (f != null) ft.hide(f);
            }
            ft.show(fragments.get(currentTabIndex)).commitAllowingStateLoss();
        }

        mBottombar.setTabSelectedListener(new TabSelectionListener(this));
        // Fetches the message count two seconds after start.
        mBottombar.postDelayed(new ShowMessageTask(this), 2000);

        // Selecting the tab triggers the listener, which keeps the fragments in step with the bar.
        mBottombar.selectTab(currentTabIndex);

        checkAndroidVersion();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate to restore the selected tab.
        outState.putInt("SaveIndex", currentTabIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back has to be pressed twice within two seconds to leave
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first press, or one more than 2000 ms after the last, only records the time and
            // shows a hint.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                App.showToast("再按一次退出程序");
                return false;
            }

            onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Leaving this screen also shuts the whole app down.
        super.onBackPressed();
        App.exitApp();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermissions, which calls the method annotated with request code 10.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void checkAndroidVersion() {
        String currentVersion = App.getVersion();
        ApiClient.getInstance().getService().checkVersion(currentVersion)
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateCheckCallback(this, currentVersion));
    }

    /**
     * Runs once storage permission for request 10 is granted; downloadUrl must already be set by
     * an update dialog.
     */
    @PermissionGrant(10)
    public void onDownloadPermissionGranted() {
        try {
            File downloadsDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // A timestamp in the name keeps each download file distinct.
            String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            File file = File.createTempFile(getResources().getString(R.string.app_name) + "_" + time, ".apk",
                    downloadsDir);
            App.showToast("正在下载...");

            Intent intent = new Intent(getBaseContext(), VersionUpdateService.class);
            // The download address goes under the "version" extra, matching how the dialogs store
            // it.
            intent.putExtra("version", downloadUrl);
            intent.putExtra("download_path", file.getAbsolutePath());
            startService(intent);
        } catch (IOException e) {
            e.printStackTrace();
            App.showToast("创建下载路径失败，请重试!");
        }
    }

    @PermissionDenied(10)
    public void onDownloadPermissionDenied() {
        App.showToast("请求文件权限失败");
    }
}

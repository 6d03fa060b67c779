/*
 * Settings screen: initView shows the cache size, the app version and a log-in or log-out label.
 * Click handlers clear the cache, open two web pages in RisaActivity, log out or go to login, and
 * check for a new version. Network and cache work runs on the io scheduler, and results arrive on
 * the main thread tied to the activity lifecycle. A download starts only when permission results
 * forwarded to MPermissions reach startApkDownload for request code 10.
 */
package com.raldelor.xunpao.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.ui.RisaActivity;
import com.raldelor.xunpao.ui.login.LoginActivity;
import com.raldelor.xunpao.ui.user.settings.VersionUpdateService;
import com.raldelor.xunpao.util.CacheUtils;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import rx.Observable;

import greendao.manager.UserManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class SettingsActivity extends BaseActivity {

  @Bind(R.id.audi_text) TextView mAudiText;
  @Bind(R.id.porsche_text) TextView mPorscheText;
  @Bind(R.id.cancel) Button mCancel;

  /**
   * This field is not assigned in this class; whatever it holds when startApkDownload runs is what
   * the download service receives as the "version" extra.
   */
  String downloadUrl;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
  }

  @Override protected void initView() {
    mAudiText.setText(CacheUtils.getCacheSize(getApplicationContext()));
    mPorscheText.setText(String.format("v %s", App.getVersion()));
    // The label is chosen only once, so it reflects login state as of initView: "退出登录" (log out)
    // replaces "登录" (log in) when any user is online.
    String label = "登录";
    if (UserManager.isAnyUserOnline()) {
      label = "退出登录";
    }
    mCancel.setText(label);
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.audi) public void audi() {
    // The cache is cleared on io and the result is handled on the main thread; bindToLifecycle
    // drops the subscription when the activity's lifecycle ends.
    Observable.create(new SettingsClearCacheOnSubscribe(this))
        .subscribeOn(Schedulers.io())
        .compose(bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SettingsClearCacheAction(this));
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.benz) public void benz() {
    // The page URL is the api_base_url string plus a fixed path, and it is passed with a title as
    // extras; a null bundle means no transition options.
    android.support.v4.app.ActivityCompat.startActivity(
        getActivity(),
        new Intent(getBaseContext(), RisaActivity.class).putExtra("title", "关于我们")
            .putExtra("key", getString(R.string.api_base_url) + "official/services/view_about/1"),
        null);
  }

  @SuppressWarnings("unused") @OnClick(R.id.cancel) public void cancel(final Button button) {
    // Online users are logged out through the API, with the button passed to the callback.
    // Otherwise LoginActivity opens and this screen finishes, so going back does not return here.
    if (UserManager.isAnyUserOnline()) {
      ApiClient.getInstance()
          .getService()
          .logout()
          .compose(getActivity().bindToLifecycle())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new SettingsLogoutCallback(this, button));
    } else {
      startActivity(new Intent(getBaseContext(), LoginActivity.class));
      finish();
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // Forwarding to MPermissions lets the request-code-10 handlers run before the framework's own
    // handling.
    MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.porsche) public void checkAndroidVersion() {

    String version = App.getVersion();

    ApiClient.getInstance()
        .getService()
        .checkVersion(version)
        .compose(getActivity().bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SettingsVersionCheckCallback(this, version));
  }

  @PermissionGrant(10) public void startApkDownload() {
    try {
      File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
      // createTempFile puts random characters between the prefix and the .apk suffix, so taps
      // never overwrite each other. The prefix is the app name, an underscore and a
      // yyyyMMdd_HHmmss local timestamp. The call throws IOException if the file cannot be
      // created.
      File apk = File.createTempFile(
          getResources().getString(R.string.app_name)
              + "_"
              + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()),
          ".apk", dir);

      App.showToast("正在下载...");

      Intent intent = new Intent(getBaseContext(), VersionUpdateService.class);
      intent.putExtra("version", downloadUrl);
      intent.putExtra("download_path", apk.getAbsolutePath());

      startService(intent);
    } catch (IOException ie) {
      ie.printStackTrace();
      App.showToast("创建下载路径失败，请重试!");
    }
  }

  @PermissionDenied(10) public void onDownloadPermissionDenied() {
    App.showToast("请求文件权限失败");
  }

  @SuppressWarnings("unused") @OnClick(R.id.bmw) public void bmw() {
    android.support.v4.app.ActivityCompat.startActivity(
        getActivity(),
        new Intent(getBaseContext(), RisaActivity.class).putExtra("title", "服务协议")
            .putExtra("key", getString(R.string.api_base_url) + "official/services/view"),
        null);
  }
}

/*
 * Handles the version-check reply on the settings screen. When is_supported is 1, the current
 * version is still accepted: a newer latestVersion opens an update dialog that can be put off, and
 * otherwise a toast says the app is current. Any other value opens a dialog that cannot be
 * dismissed and has only the update button.
 */
package com.raldelor.xunpao.ui.user;

import android.support.v7.app.AlertDialog;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;
import com.raldelor.xunpao.util.Versions;

class SettingsVersionCheckCallback extends ResponseSubscriber {
  final SettingsActivity activity;
  final String currentVersion;

  SettingsVersionCheckCallback(SettingsActivity target, String version) {
    activity = target;
    currentVersion = version;
  }

  @Override protected void onSuccess(JsonResponse response) {
    if (response.optInt("is_supported") == 1) {
      // Compared part by part as numbers, so "1.10" is newer than "1.9".
      if (Versions.compare(response.optString("latestVersion"), currentVersion) > 0) {
        // A null listener on the negative button just closes the dialog.
        new AlertDialog.Builder(activity.getActivity())
            .setTitle("亲，有新的版本哦！")
            .setNegativeButton("下次再说", null)
            .setPositiveButton("去更新", new VersionUpdateListener(this, response))
            .show();
      } else {
        App.showToast("已经是最新版本");
      }
    } else {
      // With setCancelable(false) and no negative button, the user cannot leave this dialog
      // without tapping update.
      new AlertDialog.Builder(activity.getActivity())
          .setTitle("亲，有新的版本哦！")
          .setCancelable(false)
          .setPositiveButton("去更新", new VersionUpdateListener(this, response))
          .show();
    }
  }
}

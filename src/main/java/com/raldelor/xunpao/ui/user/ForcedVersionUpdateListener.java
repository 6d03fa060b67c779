package com.raldelor.xunpao.ui.user;

import android.Manifest;
import android.content.DialogInterface;

import com.raldelor.xunpao.util.JsonHelper.JsonResponse;
import com.zhy.m.permission.MPermissions;

/**
 * Same as VersionUpdateListener, but attached to the dialog that cannot be dismissed.
 */
class ForcedVersionUpdateListener implements DialogInterface.OnClickListener {
  final SettingsVersionCheckCallback parent;
  final JsonResponse versionInfo;

  ForcedVersionUpdateListener(SettingsVersionCheckCallback callback, JsonResponse response) {
    parent = callback;
    versionInfo = response;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // The "version" field is kept as the URL to download once storage permission is given.
    parent.activity.downloadUrl = versionInfo.optString("version");

    // Request code 10 has to match the permission result handler in the activity.
    MPermissions.requestPermissions(parent.activity.getActivity(), 10, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }
}

package com.raldelor.xunpao.ui.user;

import android.Manifest;
import android.content.DialogInterface;

import com.raldelor.xunpao.util.JsonHelper.JsonResponse;
import com.zhy.m.permission.MPermissions;

/**
 * The update button of both version dialogs, the one that can be put off and the one that cannot.
 */
class VersionUpdateListener implements DialogInterface.OnClickListener {
  final SettingsVersionCheckCallback parent;
  final JsonResponse versionInfo;

  VersionUpdateListener(SettingsVersionCheckCallback callback, JsonResponse response) {
    parent = callback;
    versionInfo = response;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // The "version" field is stored as the download address used after the permission is granted.
    parent.activity.downloadUrl = versionInfo.optString("version");

    // The 10 is the request code the activity's permission callback must match.
    MPermissions.requestPermissions(parent.activity.getActivity(), 10, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }
}

package com.raldelor.xunpao.ui;

import android.content.DialogInterface;

import com.raldelor.xunpao.util.JsonHelper.JsonResponse;
import com.zhy.m.permission.MPermissions;

/**
 * Forced update: same steps as the optional one, used from the dialog that cannot be dismissed.
 */
class ForcedUpdateListener implements DialogInterface.OnClickListener {
    final UpdateCheckCallback parent;
    final JsonResponse        response;

    ForcedUpdateListener(UpdateCheckCallback parent, JsonResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.downloadUrl = response.optString("version");
        // The grant arrives in MainActivity.onDownloadPermissionGranted.
        MPermissions.requestPermissions(parent.activity.getActivity(), 10, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" });
    }
}

package com.raldelor.xunpao.ui;

import android.support.v7.app.AlertDialog;

import com.raldelor.xunpao.util.JsonHelper.JsonResponse;
import com.raldelor.xunpao.util.Versions;

/**
 * Compares the server's latest version with the running one and offers an update.
 */
class UpdateCheckCallback extends com.raldelor.xunpao.base.ResponseSubscriber {
    final MainActivity activity;
    final String currentVersion;

    UpdateCheckCallback(MainActivity activity, String currentVersion) {
        this.activity = activity;
        this.currentVersion = currentVersion;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    protected boolean handleBadRequest(JsonResponse response) {
        return true;
    }

    @Override
    protected void onSuccess(JsonResponse response) {
        // An unsupported version gets a dialog that cannot be dismissed
        if (response.optInt("is_supported") == 1) {
            // Versions are compared part by part as numbers, so "1.10" ranks above "1.9".
            if (Versions.compare(response.optString("latestVersion"), currentVersion) > 0) {
                (new AlertDialog.Builder(activity.getActivity())).setTitle("亲，有新的版本哦！").setNegativeButton("下次再说", null).setPositiveButton("去更新", new UpdateConfirmListener(this, response)).show();
            }
        } else {
            (new AlertDialog.Builder(activity.getActivity())).setTitle("亲，有新的版本哦！").setCancelable(false).setPositiveButton("去更新", new ForcedUpdateListener(this, response)).show();
        }

    }
}

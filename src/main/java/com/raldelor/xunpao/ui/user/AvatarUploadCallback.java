/*
 * Handles the server reply to an avatar change made from AvatarActivity. It closes the given
 * loading dialog on both the error path and the response path before the base subscriber
 * continues, and shows a success toast once onSuccess is reached.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.ui.home.dialogs.LoadingDialog;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;
import com.google.gson.JsonObject;

class AvatarUploadCallback extends ResponseSubscriber {
    final AvatarActivity activity;
    final LoadingDialog dialog;

    AvatarUploadCallback(AvatarActivity activity, LoadingDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void showError(Throwable tr) {
        // Dismissed first, so the dialog closes even when the base error handling takes over.
        dialog.dismiss();

        super.showError(tr);
    }

    @Override
    public void handleResponse(JsonObject response) {
        dialog.dismiss();

        super.handleResponse(response);
    }

    @Override
    protected void onSuccess(JsonResponse root) {
        App.showToast("修改成功");
    }
}

/*
 * Handles the reply to a request made from an ad dialog. The dialog is dismissed on both success
 * and error. Success also posts an AdEvent on the default EventBus, and errors go on to the base
 * subscriber's error handling.
 */
package com.raldelor.xunpao.ui.home.dialogs;

import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.event.AdEvent;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

import org.greenrobot.eventbus.EventBus;

class AdRequestCallback extends ResponseSubscriber {
    final AdDialog dialog;

    AdRequestCallback(AdDialog adDialog) {
        this.dialog = adDialog;
    }

    @Override
    public void showError(Throwable throwable) {
        this.dialog.dismiss();
        super.showError(throwable);
    }

    @Override
    protected void onSuccess(JsonResponse jsonResponse) {
        EventBus.getDefault().post(new AdEvent());
        this.dialog.dismiss();
    }
}

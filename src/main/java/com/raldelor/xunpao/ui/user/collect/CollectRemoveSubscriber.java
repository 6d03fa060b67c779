/*
 * Handles the reply to a removal request. A forbidden reply opens the login dialog and is reported
 * as handled. A success reply removes the row only when info equals the exact success text.
 */
package com.raldelor.xunpao.ui.user.collect;

import android.text.TextUtils;

import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.ui.home.dialogs.LoginDialog;
import com.raldelor.xunpao.util.JsonHelper;

class CollectRemoveSubscriber extends ResponseSubscriber {

    final CollectRemoveDialogListener parent;

    CollectRemoveSubscriber(CollectRemoveDialogListener parent) {
        this.parent = parent;
    }

    @Override
    protected boolean handleForbidden() {
        LoginDialog.newInstance()
                .show(parent.parent.adapter.fragment.getFragmentManager(), "LoginDialog");
        return true;
    }

    @Override
    protected void onSuccess(JsonHelper.JsonResponse response) {
        if (TextUtils.equals(response.optString("info"), "取消收藏成功")) {
            // removeItemSafely receives the HomeBeen from the long-click, reached back through the
            // dialog listener and the long-click listener.
            parent.parent.adapter.fragment.adapter.removeItemSafely(parent.parent.news);
        }
    }
}

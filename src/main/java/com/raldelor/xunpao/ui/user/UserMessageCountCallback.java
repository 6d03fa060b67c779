/*
 * Shows or hides the unread-message dot in UserFragment from the server's message count. Bad
 * request and forbidden replies return true without calling the base versions, so the dot is left
 * as it was.
 */
package com.raldelor.xunpao.ui.user;

import android.view.View;

import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

final class UserMessageCountCallback extends ResponseSubscriber {
    final UserFragment fragment;

    UserMessageCountCallback(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected boolean handleBadRequest(JsonResponse root) {
        return true;
    }

    @Override
    protected boolean handleForbidden() {
        return true;
    }

    @Override
    protected void onSuccess(JsonResponse root) {
        // Any count above zero shows the dot, and zero or less removes it with GONE. For example,
        // 3 shows it and 0 hides it.
        fragment.mDot.setVisibility(root.optInt("messageCount") > 0 ?
                View.VISIBLE : View.GONE);
    }
}

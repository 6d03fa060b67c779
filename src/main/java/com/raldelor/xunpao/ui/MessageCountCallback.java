package com.raldelor.xunpao.ui;

import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

/**
 * Updates the main screen badge from the server message count; bad request and forbidden replies
 * are swallowed.
 */
class MessageCountCallback extends com.raldelor.xunpao.base.ResponseSubscriber {
    final MainActivity activity;

    MessageCountCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected boolean handleBadRequest(JsonResponse response) {
        return true;
    }

    @Override
    protected boolean handleForbidden() {
        return true;
    }

    @Override
    protected void onSuccess(JsonResponse response) {
        // A missing count reads as 0, which hides the badge.
        int messageCount = response.optInt("messageCount");
        activity.badgeItem.setText(messageCount > 0 ? String.valueOf(messageCount) : "-1");
        if (messageCount > 0) {
            activity.badgeItem.show(true);
        } else {
            activity.badgeItem.hide(true);
        }
    }
}

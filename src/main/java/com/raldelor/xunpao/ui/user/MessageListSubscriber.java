/*
 * Takes the JSON reply for one page of messages and updates the activity's list, refresh spinner
 * and load-more footer. The refreshing flag is fixed at construction and chooses between replacing
 * the list and appending to it. onNext goes through handleResponse, which stops the spinner before
 * the base class passes the reply on to onSuccess. Errors also stop the spinner and set load-more
 * status 2.
 */
package com.raldelor.xunpao.ui.user;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.MessageBeen;
import com.raldelor.xunpao.data.event.MessageEvent;
import com.raldelor.xunpao.util.JsonHelper;

import java.util.List;

class MessageListSubscriber extends ResponseSubscriber {

    final MessageActivity activity;
    final boolean refreshing;

    MessageListSubscriber(MessageActivity activity, boolean refreshing) {
        this.activity = activity;
        this.refreshing = refreshing;
    }

    @Override
    public void onNext(JsonObject response) {
        handleResponse(response);
    }

    @Override
    public void onError(Throwable error) {
        if (refreshing) {
            activity.mRefreshLayout.setRefreshing(false);
        }
        activity.mRecycler.setLoadMoreStatus(2);
        super.onError(error);
    }

    @Override
    public void handleResponse(JsonObject response) {
        if (refreshing) {
            activity.mRefreshLayout.setRefreshing(false);
        }
        super.handleResponse(response);
    }

    @Override
    protected void onSuccess(JsonHelper.JsonResponse response) {
        List<MessageBeen> messageList = response.getList("messageList", new MessageListTypeToken(this).getType());

        // A null list sets status 2, as onError does, and leaves the stored page numbers as they
        // were.
        if (messageList == null) {
            activity.mRecycler.setLoadMoreStatus(2);
        } else {
            // The page numbers are stored first because the status checks below read them back
            // from the adapter.
            activity.adapter.setPageSize(response.optInt("pagecount"));
            activity.adapter.setCurrentPage(response.optInt("curpage"));

            if (refreshing) {
                // Only a refresh posts MessageEvent, and it does so before the new list replaces
                // the old one.
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent());

                activity.adapter.setItems(messageList);// 设置数据
                // Example: curpage 3 and pagecount 3 give 3 >= 3, so status 4; curpage 1 of 3
                // gives status 1.
                activity.mRecycler.setLoadMoreStatus((activity.adapter.getCurrentPage() >= activity.adapter.getPageSize()) ? 4 : 1);
            } else {
                activity.adapter.appendItems(messageList);// 追加更多的数据
                // An append that reaches the last page uses status 3 instead of the refresh's 4.
                activity.mRecycler.setLoadMoreStatus((activity.adapter.getCurrentPage() >= activity.adapter.getPageSize()) ? 3 : 1);
            }

        }
    }

}

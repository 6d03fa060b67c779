/*
 * Receives the bank-card list from the server and fills the list screen, either replacing or
 * appending. It stops the pull-to-refresh spinner when the load was a refresh.
 */
package com.raldelor.xunpao.ui.concern.bank;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.WithdrawBeen;
import com.raldelor.xunpao.util.JsonHelper;

import java.util.List;

class LoadBanksCallback extends ResponseSubscriber {
    final WithdrawBankActivity activity;
    final boolean refreshing;

    LoadBanksCallback(WithdrawBankActivity activity, boolean refreshing) {
        this.activity = activity;
        this.refreshing = refreshing;
    }

    @Override
    protected void onRequestFinished() {
        if (refreshing) {
            activity.mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(Throwable error) {
        // Runs before the base handling on both error and response, so the spinner stops however
        // the request ends.
        onRequestFinished();
        super.onError(error);
    }

    @Override
    public void handleResponse(JsonObject response) {
        onRequestFinished();
        super.handleResponse(response);
    }

    @Override
    protected void onSuccess(JsonHelper.JsonResponse data) {
        // A null list leaves the adapter and the background unchanged.
        List<WithdrawBeen> banks = data.getList("withdrawCardList", new BankListType(this).getType());
        if (banks != null) {
            // 刷新界面的时候把原数据刷掉
            if (refreshing) {
                // A refresh replaces all items and sets the background: an empty result shows the
                // empty-list drawable, and any card clears it.
                activity.adapter.setItems(banks);

                // 如果没数据的话就显示背景图
                activity.mRecycler.setBackgroundDrawable(banks.isEmpty() ? activity.emptyBackground : null);
            } else {
                // Appending keeps the current background.
                activity.adapter.appendItems(banks);
            }
        }
    }
}

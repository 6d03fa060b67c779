/*
 * Receives the account list for the withdraw screen. When refreshing is set it replaces the
 * adapter's items and sets or clears the empty background; otherwise it appends the items. On both
 * an error and a response it first stops the spinner for refresh loads.
 */
package com.raldelor.xunpao.ui.concern.alipay;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.WithdrawBeen;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

import java.util.List;

class LoadCardsCallback extends ResponseSubscriber {
  final WithdrawAliPayActivity activity;

  final boolean refreshing;

  LoadCardsCallback(WithdrawAliPayActivity activity, boolean refreshing) {
    super();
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
  public void onError(Throwable e) {
    onRequestFinished();
    super.onError(e);
  }

  @Override
  public void handleResponse(JsonObject response) {
    onRequestFinished();
    super.handleResponse(response);
  }

  @Override
  protected void onSuccess(JsonResponse response) {
    // Reads the "withdrawCardList" key, using WithdrawListType to keep the element type. A null
    // list leaves the adapter and the background unchanged.
    List<WithdrawBeen> list = response.getList("withdrawCardList", new WithdrawListType(this).getType());
    if (list != null) {
      if (refreshing) {
        activity.mRefreshLayout.setRefreshing(false);
        activity.adapter.setItems(list);
        // For example, an empty list on refresh shows the inset empty drawable, while a list of
        // two items clears the background.
        activity.mRecycler.setBackgroundDrawable(list.isEmpty() ? activity.emptyBackground : null);
      } else {
        activity.adapter.appendItems(list);
      }
    }
  }
}

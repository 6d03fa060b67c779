/*
 * Handles one page of the sign-up list reply. A refresh replaces the adapter items and a load-more
 * appends them. Both update the paging counters and the total-count label, then set the recycler's
 * load-more status. The refresh spinner is stopped on both the response path and the error path
 * before the base class runs.
 */
package com.raldelor.xunpao.ui.user;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.SukuraBeen;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

import java.util.List;
import java.util.Locale;

class SukuraDataCallback extends ResponseSubscriber {
  final SukuraActivity activity;
  final boolean isRefresh;

  SukuraDataCallback(SukuraActivity target, boolean refresh) {
    activity = target;
    isRefresh = refresh;
  }

  @Override public void onNext(JsonObject value) {
    handleResponse(value);
  }

  @Override protected void onSuccess(JsonResponse response) {
    List<SukuraBeen> list = response.getList("userList", new SukuraListTypeToken(this).getType());
    // A missing userList is treated like a failure: status 2, the same code onError sets, and the
    // paging state and count stay as they were.
    if (list == null) {
      activity.mRecycler.setLoadMoreStatus(2);
    } else {
      // The page size receives the page count, not items per page; the comparisons below rely on
      // this.
      activity.adapter.setPageSize(response.optInt("pagecount"));
      activity.adapter.setCurrentPage(response.optInt("curpage"));

      if (isRefresh) {
        activity.adapter.setItems(list);
        // Example: curpage 2 of pagecount 5 gives status 1, more to load. curpage 5 of 5 gives 4
        // here but 3 on a load-more, so the two end states differ.
        activity.mRecycler.setLoadMoreStatus(activity.adapter.getCurrentPage() < activity.adapter.getPageSize() ?
            1 : 4);
      } else {
        activity.adapter.appendItems(list);
        activity.mRecycler.setLoadMoreStatus(activity.adapter.getCurrentPage() < activity.adapter.getPageSize() ?
            1 : 3);
      }

      activity.mCount.setText(String.format(Locale.getDefault(), "%d人", response.optInt("count")));
    }
  }

  @Override public void onError(Throwable e) {
    if (isRefresh) {
      activity.mRefreshLayout.setRefreshing(false);
    }
    activity.mRecycler.setLoadMoreStatus(2);
    super.onError(e);
  }

  @Override public void handleResponse(JsonObject result) {
    // Stops the spinner before super parses the body, so it is hidden even when parsing then
    // fails.
    if (isRefresh) {
      activity.mRefreshLayout.setRefreshing(false);
    }
    super.handleResponse(result);
  }
}

/*
 * Receives one page of the hot list for HotFragment and updates the fragment's refresh spinner,
 * adapter and load-more footer. For refresh requests, handleResponse stops the spinner before
 * passing the response to the base subscriber. Errors also stop the spinner and set load-more
 * status 2. On success, the server's page count and current page are stored on the adapter. A
 * refresh then replaces the items, while a load-more appends them.
 */
package com.raldelor.xunpao.ui.home.hot;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.HomeBeen;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

import java.util.List;

class HotDataCallback extends ResponseSubscriber {
    final boolean refresh;
    final HotFragment fragment;

    HotDataCallback(HotFragment hotFragment, boolean refresh) {
        this.fragment = hotFragment;
        this.refresh = refresh;
    }

    @Override
    public void onNext(JsonObject response) {
        // Each response is routed through handleResponse below, so the spinner is turned off
        // before the base class processes it.
        handleResponse(response);
    }

    @Override
    public void showError(Throwable throwable) {
        if (this.refresh) {
            this.fragment.mRefreshLayout.setRefreshing(false);
        }
        this.fragment.mRecycler.setLoadMoreStatus(2);
        super.showError(throwable);
    }

    @Override
    public void handleResponse(JsonObject response) {
        if (this.refresh) {
            this.fragment.mRefreshLayout.setRefreshing(false);
        }
        super.handleResponse(response);
    }

    @Override
    protected void onSuccess(JsonResponse jsonResponse) {
        // Ad pages read the list under "adList" and other pages under "newsList". A missing list
        // (null) is treated like an error and sets status 2 without touching the items.
        List<HomeBeen> list = jsonResponse.getList(this.fragment.isAdMode ? "adList" : "newsList", new HomeListTypeToken(this).getType());
        if (list == null) {
            this.fragment.mRecycler.setLoadMoreStatus(2);
            return;
        }
        this.fragment.adapter.setPageSize(jsonResponse.optInt("pagecount"));
        this.fragment.adapter.setCurrentPage(jsonResponse.optInt("curpage"));
        if (this.refresh) {
            this.fragment.adapter.setItems(list);
            // After a refresh, status is 1 while more pages remain, otherwise 4. For example,
            // curpage 1 of pagecount 3 gives 1, and curpage 3 of 3 gives 4.
            this.fragment.mRecycler.setLoadMoreStatus(this.fragment.adapter.getCurrentPage() < this.fragment.adapter.getPageSize() ? 1 : 4);
            return;
        }
        this.fragment.adapter.appendItems(list);
        // After an append, status is 3 once curpage reaches pagecount, otherwise 1. For example,
        // curpage 2 of 3 gives 1, and curpage 3 of 3 gives 3.
        this.fragment.mRecycler.setLoadMoreStatus(this.fragment.adapter.getCurrentPage() >= this.fragment.adapter.getPageSize() ? 3 : 1);
    }
}

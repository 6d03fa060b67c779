/*
 * Takes the JSON reply for one page of collected items and updates the fragment's adapter, spinner
 * and load-more footer. The refreshing flag is fixed per request and chooses between replacing and
 * appending. onNext goes through handleResponse, which stops the spinner before the base class
 * dispatches to onSuccess. Errors stop the spinner too and set status 2.
 */
package com.raldelor.xunpao.ui.user.collect;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.HomeBeen;
import com.raldelor.xunpao.util.JsonHelper;

import java.util.List;

class CollectListSubscriber extends ResponseSubscriber {

    final CollectFragment fragment;
    final boolean refreshing;

    CollectListSubscriber(CollectFragment fragment, boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    public void onNext(JsonObject response) {
        handleResponse(response);
    }

    @Override
    public void onError(Throwable error) {
        if (refreshing) {
            fragment.mRefreshLayout.setRefreshing(false);
        }
        fragment.mRecycler.setLoadMoreStatus(2);
        super.onError(error);
    }

    @Override
    public void handleResponse(JsonObject response) {
        if (refreshing) {
            fragment.mRefreshLayout.setRefreshing(false);
        }
        super.handleResponse(response);
    }

    @Override
    protected void onSuccess(JsonHelper.JsonResponse response) {
        List<HomeBeen> collectionList = response.getList("collectionList", new CollectListTypeToken(this).getType());

        // A null list sets status 2, as onError does, and keeps the earlier page numbers.
        if (collectionList == null) {
            fragment.mRecycler.setLoadMoreStatus(2);
        } else {
            // The page numbers are stored first because the status checks below read them back.
            fragment.adapter.setPageSize(response.optInt("pagecount"));
            fragment.adapter.setCurrentPage(response.optInt("curpage"));

            if (refreshing) {
                fragment.adapter.setItems(collectionList);// 设置数据
                // Example: curpage 2 and pagecount 5 give status 1, so more can load; curpage 5 of
                // 5 gives status 4.
                fragment.mRecycler.setLoadMoreStatus((fragment.adapter.getCurrentPage() >= fragment.adapter.getPageSize()) ? 4 : 1);
            } else {
                fragment.adapter.appendItems(collectionList);// 追加更多的数据
                // An append that reaches the last page gives status 3 rather than the refresh's 4.
                fragment.mRecycler.setLoadMoreStatus((fragment.adapter.getCurrentPage() >= fragment.adapter.getPageSize()) ? 3 : 1);
            }

        }
    }

}

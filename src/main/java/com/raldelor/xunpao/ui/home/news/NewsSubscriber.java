/*
 * Handles the news list response for NewsFragment. Each callback first updates the spinner, retry
 * and content views, then defers to ResponseSubscriber. onSuccess parses the list: the first
 * result creates the pager adapter and the scale transformer, and later results replace the
 * adapter's items. On an error or a missing list, the content stays visible only if earlier pages
 * exist.
 */
package com.raldelor.xunpao.ui.home.news;

import android.view.View;

import com.google.gson.JsonObject;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.HomeBeen;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

import java.util.List;

class NewsSubscriber extends ResponseSubscriber {
    final NewsFragment fragment;

    NewsSubscriber(NewsFragment newsFragment) {
        fragment = newsFragment;
    }

    @Override
    public void onError(Throwable e) {
        // unbind nulls mStartLoading, so this check skips the view updates once the view is gone.
        if (fragment.mStartLoading != null) {
            fragment.mStartLoading.setVisibility(View.GONE);
            fragment.mRetryLoading.setVisibility(View.VISIBLE);
            // On failure, earlier pages stay visible. With no pages, the content area is hidden
            // but keeps its space.
            fragment.mContentContainer.setVisibility(fragment.newsAdapter == null || fragment.newsAdapter.getCount() == 0 ? View.INVISIBLE : View.VISIBLE);
        }
        super.onError(e);
    }

    @Override
    public void handleResponse(JsonObject responseBody) {
        if (fragment.mStartLoading != null) {
            fragment.mStartLoading.setVisibility(View.GONE);
            fragment.mRetryLoading.setVisibility(View.GONE);
            // The response is passed to the base class only while the views are still bound.
            super.handleResponse(responseBody);
        }
    }

    @Override
    protected boolean handleBadRequest(JsonResponse response) {
        fragment.mContentContainer.setVisibility(View.INVISIBLE);
        fragment.mRetryLoading.setVisibility(View.VISIBLE);
        return super.handleBadRequest(response);
    }

    @Override
    protected void onSuccess(JsonResponse response) {
        // The jx channel's list is stored under "primeList" and every other channel's under
        // "newsList".
        List<HomeBeen> items = response.getList(fragment.jxChannel ? "primeList" : "newsList", new ListTypeToken(this).getType());
        // When the list is missing, retry is shown only if no pages exist yet.
        if (items == null) {
            fragment.mRetryLoading.setVisibility(fragment.newsAdapter == null || fragment.newsAdapter.getCount()
                    == 0 ? View.VISIBLE : View.GONE);
            fragment.mContentContainer.setVisibility(fragment.newsAdapter == null || fragment.newsAdapter.getCount() == 0 ? View.INVISIBLE
                    : View.VISIBLE);
            return;
        }

        fragment.mContentContainer.setVisibility(View.VISIBLE);
        if (fragment.newsAdapter == null) {
            // The adapter is created and stored in the fragment in one step. The scale transformer
            // is installed with reverse drawing order.
            fragment.mPager.setAdapter(fragment.newsAdapter = new NewsPagerAdapter(items, fragment.getHostContext()));
            fragment.mPager.setPageTransformer(true, new ScalePageTransformer());
        } else {
            fragment.newsAdapter.setItems(items);
        }
        // The indicator resets to page 1 of the new count, for example "1/12" for 12 items.
        fragment.mIndicator.setText("1" + "/" + items.size());
    }
}

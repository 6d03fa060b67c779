/*
 * Fragment that shows one channel's news as a swipeable pager of cards. newInstance stores the
 * channel key in the arguments. initView attaches the listeners once per view, reads the key and
 * calls retryLoading. retryLoading shows the spinner, waits 200 ms and then calls refresh through
 * RefreshSubscriber. refresh requests either the jx list or the keyed list and hands the response
 * to NewsSubscriber, which fills newsAdapter and the content views. Both streams are unsubscribed
 * at DESTROY_VIEW. onDestroyView clears key and adapter so that a new view starts over.
 */
package com.raldelor.xunpao.ui.home.news;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseFragment;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsFragment extends BaseFragment {
    @Bind(R.id.start_loading)
    View mStartLoading;
    @Bind(R.id.retry_loading)
    View mRetryLoading;
    @Bind(R.id.content_container)
    View mContentContainer;
    @Bind(R.id.pager)
    ViewPager mPager;
    @Bind(R.id.indicator)
    TextView mIndicator;
    @Bind(R.id.startPosition)
    View mStartPosition;
    @Bind(R.id.endPosition)
    View mEndPosition;
    @Bind(R.id.refresh)
    Button mRefresh;

    /**
     * Stays null until the first list arrives. The page buttons, indicator and subscribers all
     * treat null and an empty adapter alike as having no pages.
     */
    NewsPagerAdapter newsAdapter;
    private String key;
    /**
     * True only when the key is exactly "jx". It selects both the request made in refresh and the
     * JSON list name read in NewsSubscriber.
     */
    boolean jxChannel;

    public static NewsFragment newInstance(String key) {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    protected void initView() {
        // key is only set further down and cleared with the view, so a non-null key means this
        // view was already set up and the listeners are not attached twice.
        if (key != null) {
            return;
        }
        ((ViewGroup) mPager.getParent()).setOnTouchListener(new PagerTouchListener(this));
        mPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.larger));
        // Keeps three pages on each side of the current one instantiated.
        mPager.setOffscreenPageLimit(3);
        mPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mPager.addOnPageChangeListener(new PageChangeListener(this));
        ((View) mStartPosition.getParent()).setOnClickListener(new EmptyClickListener(this));
        mStartPosition.setOnClickListener(new FirstPageClickListener(this));
        mEndPosition.setOnClickListener(new LastPageClickListener(this));
        // Requires arguments set by newInstance, because getArguments() returns null otherwise.
        key = getArguments().getString("key");
        jxChannel = TextUtils.equals(key, "jx");
        retryLoading();
    }

    @OnClick(R.id.retry_loading)
    public void retryLoading() {
        mRetryLoading.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the content area's space in the layout while it is
        // hidden.
        mContentContainer.setVisibility(View.INVISIBLE);
        mStartLoading.setVisibility(View.VISIBLE);
        // After 200 ms on the io scheduler, RefreshSubscriber runs refresh on the main thread.
        // Binding to DESTROY_VIEW stops the tick if the view is destroyed first.
        Observable.timer(200L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(com.trello.rxlifecycle.android.FragmentEvent.DESTROY_VIEW))
                .subscribe(new RefreshSubscriber(this));
    }

    /**
     * The network call runs on the io scheduler, and NewsSubscriber receives its result on the
     * main thread.
     */
    final void refresh() {
        (jxChannel ? ApiClient.getInstance().getService().getJxNews()
                : ApiClient.getInstance().getService().getNews(key))
                .compose(self().bindUntilEvent(com.trello.rxlifecycle.android.FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewsSubscriber(this));
    }

    @Override
    public void onDestroyView() {
        // A view made again for this fragment gets its listeners, its load and a pager adapter
        // again.
        key = null;
        newsAdapter = null;
        super.onDestroyView();
    }
}

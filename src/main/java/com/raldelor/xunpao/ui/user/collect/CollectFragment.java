/*
 * Shows one category of the user's collection as a paged, pull-to-refresh list; the category key
 * comes in through the fragment arguments. Setup waits for lazyLoad, which wires the views and
 * adapter and then starts a one-second timer that performs the first load. Refresh, load-more and
 * the timer all call loadData, whose subscriber writes into adapter and mRecycler. The row
 * listeners in turn read key, date and dateFormat back from this fragment.
 */
package com.raldelor.xunpao.ui.user.collect;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.base.LazyFragment;
import com.raldelor.xunpao.data.HomeBeen;

import rx.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.oo.recyclerview.OORecyclerView;
import me.oo.recyclerview.decorations.OLinearDecoration;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CollectFragment extends LazyFragment {

    /**
     * lazyLoad assigns a CollectAdapter here; the field is null until then, so loadData must not
     * run before lazyLoad.
     */
    BaseRecyclerAdapter<HomeBeen> adapter;

    @Bind(R.id.recycler)
    OORecyclerView mRecycler;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    Date date = new Date();
    String key;

    /**
     * The key is stored in the arguments, which the system keeps when it recreates the fragment;
     * lazyLoad reads it back from there.
     */
    public static CollectFragment newInstance(String key) {
        CollectFragment fragment = new CollectFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hot, container, false);
    }

    private boolean adMode;

    @Override
    protected void lazyLoad() {
        // key stays null until this line runs; loadData and the removal request both send it as
        // the category.
        key = getArguments().getString("key");
        adMode = TextUtils.equals(key, "ad");
        // 设置刷新动画的颜色
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_blue_light);

        mRecycler.addItemDecoration(new OLinearDecoration(2, LinearLayoutManager.VERTICAL));

        mRefreshLayout.setOnRefreshListener(new CollectRefreshListener(this));
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(adapter = new CollectAdapter(this, new ArrayList<>(), R.layout.item_hot));
        // The adapter and listeners are set before the timer below. The timer fires once after one
        // second: it turns the spinner on at subscription and then loads the first page.
        // bindToLifecycle ends the timer if the fragment's lifecycle ends first.
        mRecycler.setLoadMoreListener(new CollectLoadMoreListener(this));

        // 自动刷新
        Observable
                .timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new CollectRefreshStartAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectAutoRefreshAction(this), new CollectRefreshErrorAction(this));
    }

    /**
     * refreshing goes both to adapter.getNextPageParam for the page parameter and to
     * CollectListSubscriber, which replaces the list on a refresh and appends otherwise.
     * bindUntilEvent ends the request when the view is destroyed, so no reply reaches the released
     * views.
     */
    public void loadData(boolean refreshing) {
        ApiClient.getInstance()
                .getService()
                .getCollectionList(key, adapter.getNextPageParam(refreshing))
                .compose(self().bindUntilEvent(com.trello.rxlifecycle.android.FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectListSubscriber(this, refreshing));
    }

    @Override
    public void onDestroyView() {
        // Turns off a spinner left running by a load that ended with the view; the null check
        // covers a view whose fields were never bound or were already cleared.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        super.onDestroyView();
    }
}

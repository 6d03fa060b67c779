/*
 * Shows one page of the hot list as a swipe-to-refresh RecyclerView. Its key argument selects
 * either the ad list (key "ad") or the news list for that key. Setup waits for lazyLoad, which
 * wires the adapter and the refresh and load-more listeners, then uses a one-second timer to show
 * the spinner and start the first load. loadData is the only place requests are made;
 * HotDataCallback applies each reply to the adapter and views, and HotListAdapter reuses this
 * fragment's date fields for every row.
 */
package com.raldelor.xunpao.ui.home.hot;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.oo.recyclerview.OORecyclerView;
import me.oo.recyclerview.decorations.OLinearDecoration;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotFragment extends LazyFragment {
    BaseRecyclerAdapter<HomeBeen> adapter;
    /**
     * SimpleDateFormat is not thread-safe. Here it and the Date are only touched while rows are
     * bound, which RecyclerView does on the main thread.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    Date date = new Date();
    private String key;
    @Bind(R.id.recycler)
    OORecyclerView mRecycler;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    boolean isAdMode;

    /**
     * The key is stored in the arguments bundle so it survives fragment re-creation; lazyLoad
     * reads it back.
     */
    public static HotFragment newInstance(String key) {
        HotFragment fragment = new HotFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_hot, viewGroup, false);
    }

    @Override
    protected void lazyLoad() {
        this.key = getArguments().getString("key");
        // Only the exact key "ad" turns on ad mode. A null key is treated as a news key.
        this.isAdMode = TextUtils.equals(this.key, "ad");
        this.mRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_blue_light);
        this.mRecycler.addItemDecoration(new OLinearDecoration(2, LinearLayoutManager.VERTICAL));
        this.mRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        this.mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; rows arrive only through HotDataCallback.
        this.adapter = new HotListAdapter(this, new ArrayList<>(), R.layout.item_hot);
        this.mRecycler.setAdapter(this.adapter);
        this.mRecycler.setLoadMoreListener(new HotLoadMoreListener(this));
        // The timer emits once after one second. doOnSubscribe turns the spinner on at
        // subscription, and the tick calls loadData(true) on the main thread. bindToLifecycle ends
        // the timer if the fragment's lifecycle ends first, and an error only stops the spinner.
        Observable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).doOnSubscribe(new RefreshStartAction(this)).observeOn(AndroidSchedulers.mainThread()).subscribe(new RefreshTickAction(this), new RefreshErrorAction(this));
    }

    /**
     * isRefresh is passed to the adapter's getNextPageParam to choose the page and is carried to
     * HotDataCallback. Ad mode calls getAdList; otherwise getNewsList is called with the key. Both
     * requests use the default page size.
     */
    public void loadData(boolean isRefresh) {
        (this.isAdMode ? ApiClient.getInstance().getService().getAdList(this.adapter.getNextPageParam(isRefresh), BaseRecyclerAdapter.getDefaultPageSize()) : ApiClient.getInstance().getService().getNewsList(this.key, this.adapter.getNextPageParam(isRefresh), BaseRecyclerAdapter.getDefaultPageSize())).compose(getLifecycleProvider().bindUntilEvent(com.trello.rxlifecycle.android.FragmentEvent.DESTROY_VIEW)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HotDataCallback(this, isRefresh));
    }

    @Override
    public void onDestroyView() {
        // A spinner that is still running is turned off before teardown; the null check covers a
        // fragment whose refresh layout was never set.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            this.mRefreshLayout.setRefreshing(false);
        }
        super.onDestroyView();
    }
}

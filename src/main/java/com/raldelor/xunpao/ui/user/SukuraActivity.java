/*
 * Shows a pull-to-refresh list. The adapter starts empty, and initView sets up the refresh layout
 * and the recycler with its load-more listener, then starts an initial refresh on a later
 * main-thread pass. loadList fetches one page through the API, asks the adapter for the page
 * parameter, and hands the result and the refresh flag to SukuraDataCallback.
 */
package com.raldelor.xunpao.ui.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.data.SukuraBeen;

import rx.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.oo.recyclerview.OORecyclerView;
import me.oo.recyclerview.decorations.OLinearDecoration;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class SukuraActivity extends BaseActivity {

    @Bind(R.id.recycler)
    OORecyclerView mRecycler;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.sukura_count)
    TextView mCount;
    /**
     * The adapter is built with the activity instance, before any view exists, so it is non-null
     * when initView and loadList use it.
     */
    BaseRecyclerAdapter<SukuraBeen> adapter=
            new SukuraAdapter(this,new ArrayList<SukuraBeen>(), R.layout.item_sukura);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sukura);
    }

    @Override protected void initView() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_light);
        mRefreshLayout.setOnRefreshListener(new SukuraRefreshListener(this));

        mRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mRecycler.addItemDecoration(new OLinearDecoration(2, LinearLayoutManager.VERTICAL));
        mRecycler.setAdapter(adapter);
        mRecycler.setLoadMoreListener(new SukuraLoadMoreListener(this));

        // The spinner shows at once. The zero-delay timer emits once, and because its result is
        // delivered on the main thread, the action runs only after initView returns. doOnSubscribe
        // runs at subscription, and errors go to SukuraRefreshErrorAction.
        mRefreshLayout.setRefreshing(true);
        Observable
                .timer(0L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new SukuraRefreshStartAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SukuraAutoRefreshAction(this), new SukuraRefreshErrorAction(this));
    }
    /**
     * Package-private and final. The refresh flag goes both to the adapter's page parameter and to
     * the callback, so both see the same value for a given call.
     */
    final void loadList(final boolean refresh) {
        ApiClient.getInstance().getService()
                .getSukuraList(adapter.getNextPageParam(refresh))
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SukuraDataCallback(this,refresh));
    }
}

/*
 * Paged message list with pull to refresh and load-more. initView wires the refresh and load-more
 * listeners, shows the spinner and starts a first load through a one-shot timer. loadMessages asks
 * the adapter for the next page parameter and hands the reply to MessageListSubscriber, together
 * with whether the load was a refresh.
 */
package com.raldelor.xunpao.ui.user;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.data.MessageBeen;
import com.raldelor.xunpao.api.ApiClient;
import rx.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.oo.recyclerview.OORecyclerView;
import me.oo.recyclerview.decorations.OLinearDecoration;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class MessageActivity extends BaseActivity{

    @Bind(R.id.recycler) OORecyclerView mRecycler;
    @Bind(R.id.refreshLayout) SwipeRefreshLayout mRefreshLayout;

    BaseRecyclerAdapter<MessageBeen> adapter =
            new MessageAdapter(this, new ArrayList<>(), R.layout.item_message);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }

    @Override protected void initView() {

        mRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_light);

        mRefreshLayout.setOnRefreshListener(new MessageRefreshListener(this));

        mRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mRecycler.addItemDecoration(new OLinearDecoration(2, LinearLayoutManager.VERTICAL));
        mRecycler.setAdapter(adapter);
        mRecycler.setLoadMoreListener(new MessageLoadMoreListener(this));

        // The spinner is shown before the first request, so the opening load looks the same as a
        // manual pull.
        mRefreshLayout.setRefreshing(true);
        // A zero-second timer emits once right away. Its value reaches MessageAutoRefreshAction on
        // the main thread, and errors go to MessageRefreshErrorAction. The lifecycle binding drops
        // the timer if the activity ends first.
        Observable.timer(0L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new MessageRefreshStartAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageAutoRefreshAction(this),
                        new MessageRefreshErrorAction(this));
    }

    final void loadMessages(boolean isRefresh) {
        // The adapter supplies the page parameter, so whether this is a refresh or a load-more
        // depends only on isRefresh.
        ApiClient.getInstance().getService().getMessages(adapter.getNextPageParam(isRefresh))
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageListSubscriber(this, isRefresh));
    }
}

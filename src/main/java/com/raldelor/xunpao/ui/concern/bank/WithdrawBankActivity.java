/*
 * Lists the user's withdrawal bank cards with pull-to-refresh, loading them at startup and on each
 * pull. A card tap opens withdrawal with request code 10, and the add button opens the add form
 * with code 11. On RESULT_OK, code 10 closes this screen and passes the result on, while code 11
 * reloads the list. The helper classes in this package read and change adapter, mRecycler,
 * mRefreshLayout and emptyBackground directly.
 */
package com.raldelor.xunpao.ui.concern.bank;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.data.WithdrawBeen;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import me.oo.recyclerview.decorations.LinearDecoration;

public class WithdrawBankActivity extends BaseActivity {
    @Bind(R.id.recycler)
    RecyclerView mRecycler;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Built with an empty list when the activity is constructed, and attached to the recycler in
     * initView.
     */
    BaseRecyclerAdapter<WithdrawBeen> adapter = new BankCardAdapter(this, new ArrayList<WithdrawBeen>(), R.layout.item_withdraw);
    /**
     * Empty-list background, inset 20 px from the top to match the recycler's top padding.
     */
    InsetDrawable emptyBackground;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
            if (requestCode == 10) {
                setResult(resultCode);
                finish();
            } else if (requestCode == 11) {
                loadWithdrawCards(true);
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_bank);
    }

    /**
     * Once the views are set up, a zero-second timer bound to the lifecycle shows the spinner when
     * subscribed and does one refresh load on its single tick.
     */
    @Override
    protected void initView() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_light);
        mRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        mRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mRecycler.addItemDecoration(new LinearDecoration(0x11000000, 20, LinearLayoutManager.VERTICAL));
        // A top padding of 20 px with clipToPadding off lets rows scroll up through the gap
        // instead of being cut off at it.
        mRecycler.setPadding(0, 20, 0, 0);
        mRecycler.setClipToPadding(false);
        mRecycler.setAdapter(adapter);

        Drawable drawable = ContextCompat.getDrawable(getBaseContext(), R.drawable.bg_bank);
        emptyBackground = new InsetDrawable(drawable, 0, 20, 0, 0);

        // 启动后立即加载一次，加载时显示刷新动画
        Observable.timer(0L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new RefreshStartAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshOnTickAction(this), new RefreshErrorAction(this));
    }

    /**
     * Passing refresh as true makes LoadBanksCallback replace the items and stop the spinner;
     * false makes it append.
     */
    final void loadWithdrawCards(boolean refresh) {
        ApiClient.getInstance().getService().getWithdrawCards("bankcard")
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadBanksCallback(this, refresh));
    }

    @OnClick(R.id.nav_add)
    public void add() {
        Intent intent = new Intent(getBaseContext(), AddBankAccountActivity.class);
        ActivityCompat.startActivityForResult(getActivity(), intent, 11, null);
    }
}

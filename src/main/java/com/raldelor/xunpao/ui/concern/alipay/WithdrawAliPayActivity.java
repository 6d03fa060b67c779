/*
 * Lists the user's Alipay withdrawal accounts and lets them add, pick or delete one. initView sets
 * up the recycler and starts a one-shot timer that shows the spinner and loads the list. Swipe
 * refresh and a successful add reload the list in refresh mode. Picking an account opens the
 * submit screen with request code 10, and a successful submit ends this screen with the same
 * result. Helper listeners reach the adapter, recycler, refresh layout and empty background
 * through package-private fields.
 */
package com.raldelor.xunpao.ui.concern.alipay;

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

public class WithdrawAliPayActivity extends BaseActivity {
    
    
    /**
     * Shown as the recycler background when a refresh or a delete leaves no items. It is built in
     * initView, so it is null before then.
     */
    InsetDrawable emptyBackground;
    
    @Bind(R.id.recycler)
    RecyclerView mRecycler;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    
    /**
     * Created with an empty list when the activity is constructed. The recycler receives it in
     * initView, and loads fill it through setItems or appendItems.
     */
    BaseRecyclerAdapter<WithdrawBeen> adapter = new WithdrawAdapter(this, new ArrayList<>(), R.layout.item_withdraw);
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Code 10 comes from the submit screen and closes
        // this screen, passing RESULT_OK on; code 11 comes from the add screen and reloads the
        // list.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {
                setResult(resultCode);
                this.finish();
            } else if (requestCode == 11) {
                loadAccounts(true);
            }
        }
        
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_alipay);
        
    }
    
    @Override
    protected void initView() {
        mRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_blue_light);
        mRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        mRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mRecycler.addItemDecoration(new LinearDecoration(0x11000000, 20, LinearLayoutManager.VERTICAL));
        // A 20-pixel top padding with clipToPadding off leaves a gap above the first row while
        // letting rows scroll through it.
        mRecycler.setPadding(0, 20, 0, 0);
        mRecycler.setClipToPadding(false);
        
        mRecycler.setAdapter(adapter);
        Drawable drawable = ContextCompat.getDrawable(getBaseContext(), R.drawable.bg_bank);
        // The empty background is inset 20 pixels at the top to match the recycler's top padding.
        emptyBackground = new InsetDrawable(drawable, 0, 20, 0, 0);
        // A zero-delay timer schedules the first load: subscribing shows the spinner, the tick
        // calls loadAccounts(true), and an error hides the spinner. bindToLifecycle ties the timer
        // to the activity's lifetime.
        Observable.timer(0L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new RefreshStartAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshTimerAction(this), new RefreshErrorAction(this));
    }
    
    /**
     * With refresh true, the load replaces the list and drives the spinner; with false, it appends
     * to the current items. Every call in this class passes true.
     */
    final void loadAccounts(boolean refresh) {
        ApiClient.getInstance().getService().getWithdrawCards("alipay")
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadCardsCallback(this, refresh));
    }
    
    @OnClick(R.id.nav_add)
    public void add() {
        // Request code 11 makes onActivityResult reload the list after a successful add.
        ActivityCompat.startActivityForResult(getActivity(), new Intent(getBaseContext(), AddAlipayAccountActivity.class), 11, null);
    }
    
    
}

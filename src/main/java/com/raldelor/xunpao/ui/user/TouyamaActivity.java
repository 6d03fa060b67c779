/*
 * Help-center screen. `initView` sets up a vertical list with dividers and installs an adapter
 * with an empty list. It then requests the FAQ list, which `TouyamaFaqCallback` receives on the
 * main thread. The `nao` button opens `NaoActivity`.
 */
package com.raldelor.xunpao.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.data.TouyamaBeen;

import java.util.ArrayList;

import me.oo.recyclerview.decorations.LinearDecoration;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 帮助中心
 */

public class TouyamaActivity extends BaseActivity {

    @Bind(R.id.recycler)
    RecyclerView mRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touyama);
    }

    @Override
    protected void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mRecycler.addItemDecoration(new LinearDecoration(LinearLayoutManager.VERTICAL));
        // Padding is in pixels, so this leaves a 1px gap at the top of the list.
        mRecycler.setPadding(0,1,0,0);

        // The adapter starts empty so the list draws before the FAQ request returns. The field
        // keeps a reference to it.
        mRecycler.setAdapter(adapter = new TouyamaListAdapter(this, new ArrayList<TouyamaBeen>(), R.layout.item_touyama));

        // The request runs on the IO scheduler and delivers on the main thread. `bindToLifecycle`
        // ends the subscription with the activity's lifecycle.
        ApiClient.getInstance().getService().getFaqList()
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TouyamaFaqCallback(this));
    }

    BaseRecyclerAdapter<TouyamaBeen> adapter;

    @OnClick(R.id.nao)
    public void nao() {
        ActivityCompat.startActivity(getActivity(), new Intent(getBaseContext(), NaoActivity.class), null);
    }
}

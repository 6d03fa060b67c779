/*
 * Shows a paged ledger of coin or balance records, picked by the integer extra "key". initView
 * selects the first time tab and gives every tab one TimeTabClickListener. It then fills the title
 * and totals, attaches an IncomeExpenseAdapter and a LoadMoreListener to the recycler, and loads
 * the first page. loadData sends the next page parameter, the page size and map's "condition" to
 * the coin or balance endpoint. It delivers the reply on the main thread to an
 * IncomeExpenseCallback. The fields are package-visible, so the helpers built with this activity
 * can reach them.
 */
package com.raldelor.xunpao.ui.concern;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.data.IncomeExpenseBeen;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.oo.recyclerview.OORecyclerView;
import me.oo.recyclerview.decorations.OLinearDecoration;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IncomeExpenseInfoActivity extends BaseActivity {

    @Bind(R.id.time_container)
    LinearLayout mTimeContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incom_expense_info);
    }

    @Override
    protected void initView() {
        // Needs at least one child in the time container; with none, getChildAt(0) gives null and
        // this line throws.
        mTimeContainer.getChildAt(0).setSelected(true);

        int childCount = mTimeContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            mTimeContainer.getChildAt(i).setOnClickListener(tabClickListener);
        }

        final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        final Date today = new Date();
        map.put("condition", "");
        // With no "key" extra, getIntExtra falls back to 0, so type becomes "0" and isCoin is
        // true.
        map.put("type", String.valueOf(getIntent().getIntExtra("key",0)));
        // type "0" is the coin ledger, anything else the balance ledger
        isCoin = map.get("type").equals("0");
        mTitle.setText(isCoin ? "金币收支明细" : "余额收支明细");
        // The totals are still 0.0 here, so this first shows +0金币 or +0.00元; a total of 12.4 would
        // read +12金币 or +12.40元.
        mPlus.setText(String.format(Locale.getDefault(), isCoin ? "+%.0f金币" : "+%.2f元", plusAmount));
        mMinus.setText(String.format(Locale.getDefault(), isCoin ? "-%.0f金币" : "-%.2f元", minusAmount));
        mRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        mRecycler.addItemDecoration(new OLinearDecoration(2, LinearLayoutManager.VERTICAL));
        // The adapter field must be set before loadData, which asks it for the page parameter.
        // today and timeFormat are created once per initView.
        mRecycler.setAdapter(adapter = new IncomeExpenseAdapter(this, new ArrayList<>(), R.layout.item_income_expense, today, timeFormat));
        mRecycler.setLoadMoreListener(new LoadMoreListener(this));
        loadData(true);
    }

    BaseRecyclerAdapter<IncomeExpenseBeen> adapter;

    @Bind(R.id.recycler)
    OORecyclerView mRecycler;

    @Bind(R.id.nav_title)
    TextView mTitle;

    @Bind(R.id.date)
    TextView mDate;
    @Bind(R.id.plus)
    TextView mPlus;
    @Bind(R.id.minus)
    TextView mMinus;


    double plusAmount;
    double minusAmount;
    boolean isCoin;

    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
    int plusColor = 0xffe87877;
    int minusColor = 0xff008000;


    Map<String, String> map = new HashMap<>();
    String[] conditionKeys = new String[]{"", "today", "last_week", "last_month", "three_month", "six_month"};

    private View.OnClickListener tabClickListener = new TimeTabClickListener(this);

    /**
     * isCoin is read on every call, so it must be set before the first one. Passing true asks the
     * adapter for the first-page parameter.
     */
    final void loadData(boolean isInitialize) {
        (isCoin ?
                ApiClient.getInstance().getService().getGoldRecords(adapter.getNextPageParam(isInitialize), BaseRecyclerAdapter.getDefaultPageSize(), map.get("condition")) :
                ApiClient.getInstance().getService().getBalanceRecords(adapter.getNextPageParam(isInitialize), BaseRecyclerAdapter.getDefaultPageSize(), map.get("condition")))
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new IncomeExpenseCallback(this,isInitialize));
    }
}

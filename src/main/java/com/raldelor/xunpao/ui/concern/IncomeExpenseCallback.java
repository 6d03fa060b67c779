/*
 * Receives one page of gold or cash flow records for IncomeExpenseInfoActivity. A refresh also
 * writes the period's earn and cost totals and the start~end range into the header, then replaces
 * the adapter's items; a load-more reply appends instead. Both paths store pagecount and curpage
 * on the adapter and compare them to set the recycler's load-more status.
 */
package com.raldelor.xunpao.ui.concern;

import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.IncomeExpenseBeen;
import com.raldelor.xunpao.util.JsonHelper;

import java.util.Date;
import java.util.List;
import java.util.Locale;

class IncomeExpenseCallback extends ResponseSubscriber {
  final IncomeExpenseInfoActivity activity;
  /**
   * True for a first-page reload and false for a further page; it decides whether the header is
   * rewritten and whether items are replaced or appended.
   */
  final boolean isRefresh;

  IncomeExpenseCallback(IncomeExpenseInfoActivity activity, boolean isRefresh) {
        this.isRefresh = isRefresh;
      this.activity = activity;
    }

    @Override
    public void showError(Throwable e) {
      // Status 2 is the same value set when the reply has no list, so a failed request and an
      // empty reply leave the footer alike.
      activity.mRecycler.setLoadMoreStatus(2);
      super.showError(e);
    }

    @Override
    protected void onSuccess(JsonHelper.JsonResponse response) {
        if (isRefresh) {
          this.activity.plusAmount = response.optDouble("earn");
          this.activity.minusAmount = response.optDouble("cost");
          this.activity.mPlus.setText(String.format(Locale.getDefault(), activity.isCoin ? "+%.0f金币" : "+%.2f元", this.activity.plusAmount));
          this.activity.mMinus.setText(String.format(Locale.getDefault(), activity.isCoin ? "-%.0f金币" : "-%.2f元", this.activity.minusAmount));
          Date startDate = new Date();
          Date endDate = new Date();
          // start_time and end_time arrive in seconds; optLong keeps the multiplication by 1000 in
          // long range.
          startDate.setTime(response.optLong("start_time") * 1000);
          endDate.setTime(response.optLong("end_time") * 1000);
          this.activity.mDate.setText(this.activity.dateFormat.format(startDate) + "~" + this.activity.dateFormat.format(endDate));
        }
      // activity.isCoin picks both this list key and the unit used in the totals above, so the two
      // always agree.
      List<IncomeExpenseBeen> list = response.getList(activity.isCoin ? "gfList" : "afList",new IncomeExpenseListTypeToken(this).getType());
      if (list==null){
        this.activity.mRecycler.setLoadMoreStatus(2);
      }else {
        this.activity.adapter.setPageSize(response.optInt("pagecount"));
        this.activity.adapter.setCurrentPage(response.optInt("curpage"));
        if (isRefresh) {
          this.activity.adapter.setItems(list);
          // With curpage 2 of pagecount 5 this sets status 1. With curpage 5 of 5, a refresh sets
          // 4 here, while the append branch below sets 3.
          this.activity.mRecycler.setLoadMoreStatus(this.activity.adapter.getCurrentPage()< this.activity.adapter.getPageSize()? 1: 4);
        }else {
          this.activity.adapter.appendItems(list);
          this.activity.mRecycler.setLoadMoreStatus(this.activity.adapter.getCurrentPage()>= this.activity.adapter.getPageSize() ?  3:1);
        }
      }
    }
  }

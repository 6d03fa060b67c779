/*
 * Fills ConcernFragment's balance panel from the server reply. On success it writes five text
 * views: whole gold, today's gold, balance, today's cash, and the balance rounded down to a
 * multiple of ten. A forbidden reply writes zeros into the same five views. On an error or any
 * response, the refresh spinner is stopped before ResponseSubscriber takes over.
 */
package com.raldelor.xunpao.ui.concern;

import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.util.JsonHelper;

import java.util.Locale;

class BalanceInfoCallback extends ResponseSubscriber {
  final ConcernFragment fragment;

  BalanceInfoCallback(ConcernFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void showError(Throwable e) {
      this.fragment.mRefreshLayout.setRefreshing(false);
      super.showError(e);
    }

    @Override
    public void handleResponse(com.google.gson.JsonObject json) {
      // The spinner is stopped before the superclass dispatches, so it ends whatever the reply
      // contains.
      this.fragment.mRefreshLayout.setRefreshing(false);
      super.handleResponse(json);
    }

    @Override
    protected boolean handleForbidden() {
      // Indexes 0 to 4 follow the same order onSuccess uses, so both paths leave the panel in the
      // same layout.
      this.fragment.mTextViews.get(0).setText("0");
      this.fragment.mTextViews.get(1).setText("（今日获得：0金币）");
      this.fragment.mTextViews.get(2).setText("0.00");
      this.fragment.mTextViews.get(3).setText("（今日获得：0.00元）");
      this.fragment.mTextViews.get(4).setText("0 元");
      return true;
    }

    @Override
    protected void onSuccess(JsonHelper.JsonResponse response) {
      try {
        // balance is read once and kept for the rounding step: 37.5 gives 37.5 - 7.5 = 30, printed
        // as "30 元".
        double balance = response.optDouble("balance");
        this.fragment.mTextViews.get(0).setText(String.format(Locale.getDefault(), "%.0f", response.optDouble("gold")));
        this.fragment.mTextViews.get(1).setText("（今日获得：" + String.format(Locale.getDefault(), "%.0f", response.optDouble("today_gold_earn")) + "金币）");
        this.fragment.mTextViews.get(2).setText(String.format(Locale.getDefault(), "%.2f", response.optDouble("balance")));
        this.fragment.mTextViews.get(3).setText("（今日获得：" + String.format(Locale.getDefault(), "%.2f", response.optDouble("today_account_earn")) + "元）");
        // balance rounded down to a multiple of 10
        this.fragment.mTextViews.get(4).setText(String.format(Locale.getDefault(), "%.0f 元", balance - balance % 10));
      } catch (Exception e) {
        // A failure while formatting is only logged, so views already written keep their new text.
        e.printStackTrace();
      }
    }
  }

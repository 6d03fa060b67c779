/*
 * Per-row click handler for the recharge list. It opens a confirmation dialog naming the contact's
 * number and the row's money amount. Only the positive button goes on, through
 * RechargeConfirmListener, to submit the order; the negative button has no listener and just
 * closes the dialog.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;

import com.raldelor.xunpao.data.HanazawaBeen;

class RechargeClickListener implements View.OnClickListener {
  final RechargeItemAdapter adapter;
  final HanazawaBeen item;

  RechargeClickListener(RechargeItemAdapter adapter, HanazawaBeen item) {
    this.adapter = adapter;
      this.item = item;
    }

    @Override public void onClick(View view) {
      new android.support.v7.app.AlertDialog.Builder(adapter.activity.getActivity()).setTitle("提示")
          .setMessage("确认给账号" + adapter.activity.contact.number + "充值话费" + item.money + "元吗？")
          .setNegativeButton("不充",null)
          .setPositiveButton("确认充值",new RechargeConfirmListener(this))
          .show();
    }
  }

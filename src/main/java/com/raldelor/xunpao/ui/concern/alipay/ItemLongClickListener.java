/*
 * Long-press handler for one account row. It shows a confirmation dialog: cancel only dismisses
 * it, and confirm starts the deletion through DeleteConfirmListener for this row's item.
 */
package com.raldelor.xunpao.ui.concern.alipay;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.raldelor.xunpao.data.WithdrawBeen;

class ItemLongClickListener implements View.OnLongClickListener {
      final WithdrawAdapter adapter;

      final WithdrawBeen withdrawItem;

      ItemLongClickListener(WithdrawAdapter adapter, WithdrawBeen withdrawItem) {
        this.adapter = adapter;
        this.withdrawItem = withdrawItem;
      }

      @Override
      public boolean onLongClick(View view) {
        new AlertDialog.Builder(adapter.activity.getActivity())
            .setMessage("删除该账号吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确认", new DeleteConfirmListener(this))
            .show();
        // Returning true consumes the long press, so the row's normal click does not also fire.
        return true;
      }
    }

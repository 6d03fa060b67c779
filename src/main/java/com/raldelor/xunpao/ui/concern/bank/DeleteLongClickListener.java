/*
 * Long-press handler for a card row that shows a confirm dialog. Only the confirm button goes on
 * to ConfirmDeleteListener, while cancel just closes the dialog.
 */
package com.raldelor.xunpao.ui.concern.bank;

import android.view.View;

import com.raldelor.xunpao.data.WithdrawBeen;

class DeleteLongClickListener implements View.OnLongClickListener {
    final BankCardAdapter adapter;
    final WithdrawBeen card;

    DeleteLongClickListener(BankCardAdapter adapter, WithdrawBeen card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public boolean onLongClick(View view) {
        new android.support.v7.app.AlertDialog.Builder(adapter.activity.getActivity())
                .setMessage("删除该账号吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new ConfirmDeleteListener(this)).show();
        // Returning true consumes the long press, so the row's click listener does not also open
        // withdrawal.
        return true;
    }
}

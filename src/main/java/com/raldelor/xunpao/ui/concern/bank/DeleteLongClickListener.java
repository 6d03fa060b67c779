package com.raldelor.xunpao.ui.concern.bank;

import android.view.View;

import com.raldelor.xunpao.data.WithdrawBeen;

/**
 * Asks for confirmation before deleting; returning true consumes the long press so no plain click
 * follows.
 */
class DeleteLongClickListener implements View.OnLongClickListener {
    final BankCardAdapter adapter;
    final WithdrawBeen card;

    DeleteLongClickListener(BankCardAdapter adapter, WithdrawBeen card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public boolean onLongClick(View view) {
        new android.support.v7.app.l.a_2(adapter.activity.getActivity())
                .o("删除该账号吗？")
                .b("取消", null)
                .a("确认", new ConfirmDeleteListener(this)).cM();
        return true;
    }
}

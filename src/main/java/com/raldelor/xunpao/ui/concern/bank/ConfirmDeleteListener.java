package com.raldelor.xunpao.ui.concern.bank;

import android.content.DialogInterface;

import com.raldelor.xunpao.api.ApiClient;

/**
 * Sends the delete for the captured card's id, tied to the activity lifecycle.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteLongClickListener parent;

    ConfirmDeleteListener(DeleteLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ApiClient.getInstance().getService().deleteWithdrawCard(parent.card.withdraw_card_id)
                .a(parent.adapter.activity.getActivity().bindToLifecycle())
                .d(e.h.a_2.wF())
                .c(e.a.b.a_2.vl())
                .c(new DeleteCallback(this));
    }
}

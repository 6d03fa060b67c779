/*
 * Runs when the delete dialog is confirmed. It asks the server to delete the long-pressed card by
 * its withdraw_card_id, and DeleteCallback removes the card from the list on success.
 */
package com.raldelor.xunpao.ui.concern.bank;

import android.content.DialogInterface;

import com.raldelor.xunpao.api.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteLongClickListener parent;

    ConfirmDeleteListener(DeleteLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The request is tied to the list screen's lifecycle, runs on an IO thread and delivers on
        // the main thread, where the adapter can be changed.
        ApiClient.getInstance().getService().deleteWithdrawCard(parent.card.withdraw_card_id)
                .compose(parent.adapter.activity.getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteCallback(this));
    }
}

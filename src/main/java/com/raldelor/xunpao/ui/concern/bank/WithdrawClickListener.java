/*
 * Opens WithdrawSubmitActivity for the tapped card, passing the card under the extra key data with
 * request code 10. A RESULT_OK from that screen makes WithdrawBankActivity close with the same
 * result.
 */
package com.raldelor.xunpao.ui.concern.bank;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.raldelor.xunpao.data.WithdrawBeen;
import com.raldelor.xunpao.ui.concern.WithdrawSubmitActivity;

class WithdrawClickListener implements View.OnClickListener {
    final BankCardAdapter adapter;
    final WithdrawBeen card;

    WithdrawClickListener(BankCardAdapter adapter, WithdrawBeen card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity.getBaseContext(), WithdrawSubmitActivity.class).putExtra("data", card);
        ActivityCompat.startActivityForResult(adapter.activity.getActivity(), intent, 10, null);
    }
}

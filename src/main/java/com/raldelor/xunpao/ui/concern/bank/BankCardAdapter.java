/*
 * Adapter for the saved-card list that shows each card's number, plus its holder name and bank
 * separated by a tab.
 */
package com.raldelor.xunpao.ui.concern.bank;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.base.BaseViewHolder;
import com.raldelor.xunpao.data.WithdrawBeen;

import java.util.List;

class BankCardAdapter extends BaseRecyclerAdapter<WithdrawBeen> {
    final WithdrawBankActivity activity;

    BankCardAdapter(WithdrawBankActivity activity, List<WithdrawBeen> items, int layout) {
        super(items, layout);
        this.activity = activity;
    }

    @Override
    public void bindItemData(BaseViewHolder holder, WithdrawBeen card, int position) {
        holder.setText(R.id.account, card.card);
        holder.setText(R.id.info, card.name + "\t" + card.bank);
        // Listeners are rebuilt on each bind with the current card, so a tap opens withdrawal for
        // that card and a long press asks to delete it.
        holder.setOnClickListener(new WithdrawClickListener(this, card));
        holder.setOnLongClickListener(new DeleteLongClickListener(this, card));
    }
}

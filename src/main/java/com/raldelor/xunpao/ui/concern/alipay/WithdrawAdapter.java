/*
 * Recycler adapter for the Alipay account list. Each row shows the item's card and name and gets
 * its own tap and long-press listeners for that item.
 */
package com.raldelor.xunpao.ui.concern.alipay;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.base.BaseViewHolder;
import com.raldelor.xunpao.data.WithdrawBeen;

import java.util.List;

class WithdrawAdapter extends BaseRecyclerAdapter<WithdrawBeen> {
  final WithdrawAliPayActivity activity;

  WithdrawAdapter(WithdrawAliPayActivity activity, List<WithdrawBeen> data,
      int layoutId) {
    super(data, layoutId);
    this.activity = activity;
  }

  @Override
  public void bindItemData(BaseViewHolder holder, WithdrawBeen item, int position) {
    holder.setText(R.id.account, item.card);
    holder.setText(R.id.info, item.name);
    // New listeners are created on each bind, so they act on the item this bind supplied.
    holder.setOnClickListener(new ItemClickListener(this, item));
    holder.setOnLongClickListener(new ItemLongClickListener(this, item));
  }
}

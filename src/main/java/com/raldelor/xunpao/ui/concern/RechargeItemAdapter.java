/*
 * Binds HanazawaBeen recharge options into rows that show the face value (money) and the selling
 * price (gold), both followed by 元.
 */
package com.raldelor.xunpao.ui.concern;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.base.BaseViewHolder;
import com.raldelor.xunpao.data.HanazawaBeen;

import java.util.List;

class RechargeItemAdapter extends BaseRecyclerAdapter<HanazawaBeen> {
  final HanazawaActivity activity;

  RechargeItemAdapter(HanazawaActivity activity, List<HanazawaBeen> data, int layoutId) {
      super(data, layoutId);
      this.activity = activity;
    }

    @Override
    public void bindItemData(BaseViewHolder holder, HanazawaBeen been, int position) {
      holder.setText(R.id.money, been.money + "元");
      holder.setText(R.id.gold, "售价：" + been.gold + "元");
      // A new RechargeClickListener is made on every bind, so a recycled row's click always
      // carries the item it currently shows.
      holder.setOnClickListener(new RechargeClickListener(this,been));
    }
  }

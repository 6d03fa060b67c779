/*
 * Recycler adapter for the TouyamaActivity FAQ list. Each row shows only the entry's title and
 * gets a TouyamaItemClickListener bound to that entry, which opens its content in RisaActivity.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.base.BaseViewHolder;
import com.raldelor.xunpao.data.TouyamaBeen;

import java.util.List;

class TouyamaListAdapter extends BaseRecyclerAdapter<TouyamaBeen> {
    final TouyamaActivity activity;

    TouyamaListAdapter(TouyamaActivity activity, List<TouyamaBeen> items, int layout) {
        super(items, layout);

        this.activity = activity;
    }

    @Override
    public void bindItemData(BaseViewHolder holder, TouyamaBeen item, int
            position) {
        holder.setText(R.id.title, item.title);

        holder.setOnClickListener(new TouyamaItemClickListener(this, item));
    }
}

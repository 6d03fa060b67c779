/*
 * Recycler adapter for YukinaActivity's list of plain string choices. Each row shows its string in
 * the standard text1 view, coloured with the activity's color, and a per-row listener returns that
 * string when tapped.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.base.BaseViewHolder;

import java.util.List;

class YukinaChoiceAdapter extends BaseRecyclerAdapter<String> {
    final YukinaActivity activity;

    YukinaChoiceAdapter(YukinaActivity activity, List<String> items, int layout) {
        super(items, layout);

        this.activity = activity;
    }

    @Override
    public void bindItemData(BaseViewHolder holder, String item, int
            position) {
        holder.setText(android.R.id.text1, item);
        holder.setTextColor(android.R.id.text1, activity.color);

        holder.setOnClickListener(new YukinaChoiceClickListener(this, item));
    }
}

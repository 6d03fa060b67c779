package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.base.BaseViewHolder;
import com.raldelor.xunpao.data.MessageBeen;

import java.util.List;

/**
 * Binds each message row, showing only its content and creation time.
 */
class MessageAdapter extends BaseRecyclerAdapter<MessageBeen> {

    /**
     * Held so the adapter stays tied to the activity that created it; bindItemData does not use it.
     */
    final MessageActivity activity;

    MessageAdapter(MessageActivity activity, List<MessageBeen> items, int layoutResId) {
        super(items, layoutResId);
        this.activity = activity;
    }

    @Override
    public void bindItemData(BaseViewHolder holder, MessageBeen message, int position) {
        holder.setText(R.id.description, message.getContent());

        holder.setText(R.id.time, message.getCreated_time());
    }
}

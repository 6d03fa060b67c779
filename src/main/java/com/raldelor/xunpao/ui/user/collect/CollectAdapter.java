/*
 * Binds each collected HomeBeen into an item_hot row: cover image, title, view count, date and
 * summary, plus click and long-click handlers.
 */
package com.raldelor.xunpao.ui.user.collect;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.base.BaseViewHolder;
import com.raldelor.xunpao.data.HomeBeen;
import com.raldelor.xunpao.util.ImageLoader;

import java.util.List;

class CollectAdapter extends BaseRecyclerAdapter<HomeBeen> {

    final CollectFragment fragment;

    CollectAdapter(CollectFragment fragment, List<HomeBeen> items, int layoutResId) {
        super(items, layoutResId);
        this.fragment = fragment;
    }

    @Override
    public void bindItemData(BaseViewHolder holder, HomeBeen news, int position) {
        // A resize query with h_400 and w_400 is appended to the cover URL before the image is
        // loaded.
        ImageLoader.load(holder.getView(R.id.picture), news.cover + "?x-oss-process=image/resize,m_mfit,h_400,w_400");

        holder.setText(R.id.title, news.title);

        holder.setText(R.id.look, "阅 " + news.view_num);

        // created_time is in seconds, and multiplying by 1000 gives the milliseconds that Date
        // expects; for example, 60 becomes 60000. The fragment's single Date is reused for every
        // row, so it is set right before formatting.
        fragment.date.setTime(news.created_time * 1000L);
        holder.setText(R.id.time, fragment.dateFormat.format(fragment.date));

        holder.setText(R.id.description, news.summary);

        // 广告
        if (news.getDataType() != 0) {
            holder.setOnItemClickListener(new CollectAdClickListener(this, news));
        } else {
            // A recycled holder drops the listener of the item it showed before.
            holder.setOnItemClickListener(null);
        }
        // 长按取消收藏
        holder.setOnItemLongClickListener(new CollectLongClickListener(this, news));
    }
}

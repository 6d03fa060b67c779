/*
 * Fills each item_hot row from a HomeBeen with the cover image, title, view count and creation
 * date. Only items with a nonzero data type are made clickable. Dates are formatted with the
 * fragment's shared Date and SimpleDateFormat, so each bind overwrites the same Date.
 */
package com.raldelor.xunpao.ui.home.hot;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.base.BaseViewHolder;
import com.raldelor.xunpao.data.HomeBeen;
import com.raldelor.xunpao.util.ImageLoader;

import java.util.List;

class HotListAdapter extends BaseRecyclerAdapter<HomeBeen> {
    final HotFragment fragment;

    HotListAdapter(HotFragment hotFragment, List<HomeBeen> list, int layoutId) {
        super(list, layoutId);
        this.fragment = hotFragment;
    }

    @Override
    public void bindItemData(BaseViewHolder baseViewHolder, HomeBeen homeBeen, int position) {
        // An image-resize query with height and width 400 is appended to the cover URL, so the
        // stored cover URL is expected to carry no query string of its own.
        ImageLoader.load(baseViewHolder.getView(R.id.picture), homeBeen.cover + "?x-oss-process=image/resize,m_mfit,h_400,w_400");
        baseViewHolder.setText(R.id.title, homeBeen.title);
        baseViewHolder.setText(R.id.look, "阅 " + homeBeen.view_num);
        // created_time is in seconds; 1500000000 becomes 1500000000000 ms.
        this.fragment.date.setTime(homeBeen.created_time * 1000);
        baseViewHolder.setText(R.id.time, this.fragment.dateFormat.format(this.fragment.date));
        // Rows are recycled, so the else branch clears any listener left by an earlier item.
        // Without it, an ad row reused for a type-0 item would still open AdActivity.
        if (homeBeen.getDataType() != 0) {
            baseViewHolder.setOnClickListener(new AdItemClickListener(this, homeBeen));
        } else {
            baseViewHolder.setOnClickListener(null);
        }
    }
}

/*
 * Pager adapter that builds one card view for each HomeBeen. instantiateItem picks a layout from
 * the item's data type, adds it to the container, loads the cover image and binds the text and the
 * ad click. The view itself is returned as the page key, so isViewFromObject compares by identity
 * and destroyItem removes that same view. setItems swaps in a new list and tells the pager its
 * data changed.
 */
package com.raldelor.xunpao.ui.home.news;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseViewHolder;
import com.raldelor.xunpao.data.HomeBeen;
import com.raldelor.xunpao.util.ImageLoader;

import java.util.List;
import java.util.Locale;

public class NewsPagerAdapter extends PagerAdapter {

    Context mContext;
    /**
     * Must be non-null, because getCount and instantiateItem read it directly. NewsSubscriber only
     * builds or updates the adapter with a non-null list.
     */
    private List<HomeBeen> items;

    public NewsPagerAdapter(List<HomeBeen> items, Context context) {
        this.items = items;
        mContext = context;
    }

    @Override public int getCount() {
        return items.size();
    }
    private int getItemViewType(final int position) {
// position will always range from 0 to getCount() - 1.
        return items.get(position).getDataType();
    }
    @Override public Object instantiateItem(ViewGroup container, int position) {
        int type = getItemViewType(position);
        BaseViewHolder viewHolder;
        // Type 0 uses the full ad layout and type 1 the ad layout without time. Every other type
        // uses the news layout.
        if (type == 0) {
            viewHolder = BaseViewHolder.create(container.getContext(), container, R.layout.item_ad_all);
        } else if (type == 1) {
            viewHolder = BaseViewHolder.create(container.getContext(), container, R.layout.item_ad_no_time);
        } else {
            viewHolder = BaseViewHolder.create(container.getContext(), container, R.layout.item_news);
        }
        container.addView(viewHolder.itemView);
        HomeBeen been = items.get(position);
        // A resize query is appended to the cover URL. Type 0 gets one size and every other type
        // gets another.
        ImageLoader.load(viewHolder.getView(R.id.picture), been.cover + (type == 0 ? "?x-oss-process=image/resize,m_mfit,h_800,w_600" : "?x-oss-process=image/resize,m_mfit,h_600,w_600"));
            // TextUtils.equals treats a null ad_id as unequal to "-1", so such items still get the
            // click handler.
            if(!TextUtils.equals("-1",been.ad_id)) viewHolder.setOnClickListener(new AdClickListener(this, been));  //点击进入广告详情
        // Type 0 binds only the picture and the click, so its text views keep whatever the layout
        // defines.
        if(type!=0){
        if(type==1){  //害羞的广告，不显示时间
            viewHolder.setText(R.id.title, been.title);
            viewHolder.setText(R.id.look, "阅 "+ been.view_num);
        }else if(type==2) { //有红包的广告
            viewHolder.setText(R.id.title, been.title);
            viewHolder.setText(R.id.look, "阅 "+ been.view_num);

            viewHolder.setVisibility(R.id.moneyContentContainer, View.VISIBLE);
            // Reward type 0 is formatted with no decimals and the gold icon. Any other reward type
            // uses two decimals and the account icon, so an amount of 3.456 reads as 3 or as 3.46.
            if (been.getRewardType() == 0) {
                viewHolder.setText(R.id.moneyContent, String.format(Locale.getDefault(), "%.0f金币(奖励)", been.amount));
                viewHolder.setImageResource(R.id.moneyIcon, R.mipmap.xp_news_gold);
            } else {
                viewHolder.setText(R.id.moneyContent, String.format(Locale.getDefault(), "%.2f元(奖励)", been.amount));
                viewHolder.setImageResource(R.id.moneyIcon, R.mipmap.xp_news_account);
            }
            viewHolder.setText(R.id.type_1,"品牌");
            viewHolder.setText(R.id.type_2,"广告");
        }else {  //新闻
            viewHolder.setText(R.id.title, been.title);
            viewHolder.setText(R.id.look, "阅 "+ been.view_num);
            viewHolder.setVisibility(R.id.moneyContentContainer, View.GONE);
            viewHolder.setText(R.id.type_1,"新闻");
            viewHolder.setText(R.id.type_2,"资讯");
        }
        }

        return viewHolder.itemView;
    }



    @Override public boolean isViewFromObject(View view, Object o) {
        // The page key is the very view returned by instantiateItem, so an identity check is
        // enough.
        return view == o;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Replaces the list reference and notifies the pager so that it reads the new count.
     */
    public void setItems(List<HomeBeen> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}

/*
 * Feeds sign-in banners to a banner pager. Each page loads its picture with Glide and gets a click
 * listener that opens the banner's URL. The request callback is kept so that listener can reach
 * the activity.
 */
package com.raldelor.xunpao.ui.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lordazo.bannerview.BannerPagerAdapter;
import com.lordazo.bannerview.ViewHolder;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.data.SignInBeen;
import com.raldelor.xunpao.util.ImageLoader;

import java.util.List;

class SignInBannerAdapter extends BannerPagerAdapter<SignInBeen.BannerBean> {

    final SignInRequestCallback signInCallback;

    SignInBannerAdapter(SignInRequestCallback signInCallback, List<SignInBeen.BannerBean> bannerBeen, int bannerRes) {
        super(bannerBeen, bannerRes);

        this.signInCallback = signInCallback;
    }

    @Override
    protected void bind(ViewHolder holder, SignInBeen.BannerBean data, int position) {
        ImageView picture = holder.findView(R.id.picture);
        // The placeholder shows until the image arrives; DiskCacheStrategy.ALL caches both the
        // downloaded source and the resized result.
        Glide.with(picture.getContext())
                .load(ImageLoader.getImageUrl(data.getPicture()))
                .placeholder(R.drawable.ic_fill_layer)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(picture);
        // A new listener is attached on each bind, so it always carries the bean now shown in that
        // holder.
        holder.setOnClickListener(new BannerItemClickListener(this, data));
    }
}

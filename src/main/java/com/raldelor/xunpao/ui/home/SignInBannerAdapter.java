package com.raldelor.xunpao.ui.home;

import android.widget.ImageView;

import com.bumptech.glide.g_2;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.data.SignInBeen;
import com.raldelor.xunpao.util.ImageLoader;

import java.util.List;

/**
 * Banner adapter for the sign-in page; it keeps the callback so that clicks can reach the
 * activity.
 */
class SignInBannerAdapter extends com.lordazo.bannerview.a_2<SignInBeen.BannerBean> {

    final SignInRequestCallback signInCallback;

    SignInBannerAdapter(SignInRequestCallback signInCallback, List<SignInBeen.BannerBean> bannerBeen, int bannerRes) {
        super(bannerBeen, bannerRes);

        this.signInCallback = signInCallback;
    }

    @Override
    protected void a(com.lordazo.bannerview.b_2 holder, SignInBeen.BannerBean data, int position) {
        // Each item loads its picture with a placeholder and registers a click listener bound to
        // that item's data.
        ImageView picture = ((ImageView) holder.cC(R.id.picture));
        g_2.x(picture.getContext())
                .J(ImageLoader.getImageUrl(data.getPicture()))
                .cb(R.drawable.ic_fill_layer)
                .c(com.bumptech.glide.load.b.b_2.ALL)
                .a(picture);
        holder.a(new BannerItemClickListener(this, data));
    }
}

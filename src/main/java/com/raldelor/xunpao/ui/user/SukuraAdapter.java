/*
 * Recycler adapter for the sign-up list. For each row it binds one SukuraBeen: the avatar is
 * loaded as a resized image, and the name, phone and sign-up time fill three text views.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.base.BaseViewHolder;
import com.raldelor.xunpao.data.SukuraBeen;
import com.raldelor.xunpao.util.ImageLoader;

import java.util.List;

class SukuraAdapter extends BaseRecyclerAdapter<SukuraBeen> {
  final SukuraActivity activity;

  SukuraAdapter(SukuraActivity target, List<SukuraBeen> list, int layoutId) {
    super(list, layoutId);
    activity = target;
  }

  @Override public void bindItemData(BaseViewHolder holder, SukuraBeen data,
      int position) {
    // The image service query asks for a 400 by 400 resize before download. It is appended as is,
    // so avatar must be a URL that has no query of its own.
    ImageLoader.load(App.getInstance(), holder.getView(R.id.picture),
        data.avatar + "?x-oss-process=image/resize,m_mfit,h_400,w_400");

    holder.setText(R.id.name, data.name);
    holder.setText(R.id.phone, data.phone);
    holder.setText(R.id.time, data.signup_time);
  }
}

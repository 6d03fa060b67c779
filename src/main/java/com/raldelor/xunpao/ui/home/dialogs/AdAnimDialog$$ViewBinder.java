/*
 * Binds AdAnimDialog's GifView field to the picture view in the given source, failing with the
 * field name in the message if the view is missing, and clears the field on unbind.
 */
package com.raldelor.xunpao.ui.home.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelor.xunpao.R;

public class AdAnimDialog$$ViewBinder<T extends AdAnimDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.picture, "field 'mPicture'");
    target.mPicture = finder.castView(view, R.id.picture, "field 'mPicture'");
  }

  @Override public void unbind(T target) {
    target.mPicture = null;
  }
}

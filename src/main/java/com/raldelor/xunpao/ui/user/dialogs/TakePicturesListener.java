package com.raldelor.xunpao.ui.user.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to the dialog's takePictures(). The binder is stored but never read
 * here.
 */
class TakePicturesListener extends DebouncingOnClickListener {
  final AvatarDialog$$ViewBinder binder;
  final AvatarDialog dialog;

  TakePicturesListener(AvatarDialog$$ViewBinder binder, AvatarDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    // The DebouncingOnClickListener base class drops repeated clicks before this runs.
    this.dialog.takePictures();
  }
}

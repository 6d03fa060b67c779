/*
 * Forwards a debounced click on the take-photo button to AvatarDialog.takePhoto, keeping the
 * binder and dialog it was built with.
 */
package com.raldelor.xunpao.ui.user.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TakePhotoListener extends DebouncingOnClickListener {
  final AvatarDialog$$ViewBinder binder;
  final AvatarDialog dialog;

  TakePhotoListener(AvatarDialog$$ViewBinder binder, AvatarDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.takePhoto();
  }
}

/*
 * Routes permission results to an AvatarDialog by request code. Code 232 (the dialog's
 * REQUEST_STORAGE) reaches the storage callbacks and 233 (REQUEST_CAMERA) reaches the camera
 * callbacks. Any other code is ignored, and needShowRationale answers false for every code, so the
 * empty rationale switch has nothing to run.
 */
package com.raldelor.xunpao.ui.user.dialogs;

import com.zhy.m.permission.PermissionProxy;

public class AvatarDialog$$PermissionProxy implements PermissionProxy<AvatarDialog> {

  @Override
  public void denied(AvatarDialog target, int requestCode) {
    switch(requestCode) {
      case 232:
            target.onStoragePermissionDenied();
          break;
      case 233:
            target.onCameraPermissionDenied();
          break;
    }
  }

  @Override
  public void grant(AvatarDialog target, int requestCode) {
    switch(requestCode) {
      case 232:
            target.onStoragePermissionGranted();
          break;
      case 233:
            target.onCameraPermissionGranted();
          break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }

  @Override
  public void rationale(AvatarDialog target, int requestCode) {
    switch(requestCode) {
    }
  }

}

/*
 * Routes MPermissions results for AdActivity by request code. Code 10 is the storage request made
 * by share: a grant goes to shareArticle and a refusal to onStoragePermissionDenied. No rationale
 * is ever shown.
 */
package com.raldelor.xunpao.ui.home;

import com.zhy.m.permission.PermissionProxy;

public class AdActivity$$PermissionProxy implements PermissionProxy<AdActivity> {
  @Override
  public void grant(AdActivity host, int requestCode) {
    switch (requestCode) {
      case 10:
          host.shareArticle();
        break;
    }
  }

  @Override
  public void denied(AdActivity host, int requestCode) {
    switch (requestCode) {
      case 10:
          host.onStoragePermissionDenied();
        break;
    }
  }

  @Override
  public void rationale(AdActivity host, int requestCode) {
    switch (requestCode) {
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }

}

/*
 * Routes the user after a user-info check. The reply is parsed into UserInfoBeen; a missing ID
 * card number or real name opens CheckInfoActivity, and otherwise WithdrawActivity opens. Like the
 * balance callback, it stops ConcernFragment's refresh spinner on an error or any response before
 * the superclass runs.
 */
package com.raldelor.xunpao.ui.concern;

import android.content.Intent;
import android.text.TextUtils;

import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.UserInfoBeen;
import com.raldelor.xunpao.util.JsonHelper;

class RealNameCheckCallback extends ResponseSubscriber {
  final ConcernFragment fragment;

  RealNameCheckCallback(ConcernFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void showError(Throwable e) {
      this.fragment.mRefreshLayout.setRefreshing(false);
      super.showError(e);
    }

    @Override
    public void handleResponse(com.google.gson.JsonObject json) {
      this.fragment.mRefreshLayout.setRefreshing(false);
      super.handleResponse(json);
    }

    @Override
    protected void onSuccess(JsonHelper.JsonResponse response) {
      UserInfoBeen been = JsonHelper.JsonParser.fromJson(response.getData(), UserInfoBeen.class);
      // TextUtils.isEmpty treats null and "" alike, so either field being absent or blank leads to
      // CheckInfoActivity.
      if (TextUtils.isEmpty(been.getId_card()) || TextUtils.isEmpty(been.getRealname())) {
        this.fragment.getBaseActivity().startActivity(new Intent(this.fragment.getContext(), CheckInfoActivity.class));
      } else {
        this.fragment.getBaseActivity().startActivity(new Intent(this.fragment.getContext(), WithdrawActivity.class));
      }
    }
  }

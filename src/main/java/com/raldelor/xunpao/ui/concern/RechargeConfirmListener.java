package com.raldelor.xunpao.ui.concern;

import android.content.DialogInterface;

import com.raldelor.xunpao.api.ApiClient;

/**
 * On confirm, posts the recharge with the phone text and amount, bound to the activity lifecycle.
 */
class RechargeConfirmListener implements DialogInterface.OnClickListener {
  final RechargeClickListener clickListener;

  RechargeConfirmListener(RechargeClickListener clickListener) {
      this.clickListener = clickListener;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
      // Work runs on the scheduler given to d and results arrive on the one given to c; unbinding
      // on lifecycle end drops late callbacks.
      ApiClient.getInstance().getApiService().rechargePhone(this.clickListener.adapter.activity.mPhone.getText().toString(), String.valueOf(clickListener.item.money))
               .a(this.clickListener.adapter.activity.getActivity().bindToLifecycle())
               .d(e.h.a_2.wF()).c(e.a.b.a_2.vl())
               .c(new RechargeSuccessCallback(this));
    }
  }

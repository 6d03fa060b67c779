package com.raldelor.xunpao.ui.concern;

import android.content.DialogInterface;

import com.raldelor.xunpao.api.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * On confirm, posts the recharge with the phone text and amount, bound to the activity lifecycle.
 */
class RechargeConfirmListener implements DialogInterface.OnClickListener {
  final RechargeClickListener clickListener;

  RechargeConfirmListener(RechargeClickListener clickListener) {
      this.clickListener = clickListener;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
      // Work runs on the scheduler given to subscribeOn and results arrive on the one given to observeOn; unbinding
      // on lifecycle end drops late callbacks.
      ApiClient.getInstance().getService().rechargePhone(this.clickListener.adapter.activity.mPhone.getText().toString(), String.valueOf(clickListener.item.money))
               .compose(this.clickListener.adapter.activity.getActivity().bindToLifecycle())
               .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .subscribe(new RechargeSuccessCallback(this));
    }
  }

/*
 * Final step of the recharge flow. On success it shows a toast saying the top-up was submitted,
 * sets RESULT_OK on HanazawaActivity and finishes it.
 */
package com.raldelor.xunpao.ui.concern;

import android.app.Activity;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.util.JsonHelper;

class RechargeSuccessCallback extends ResponseSubscriber {
  final RechargeConfirmListener dialogListener;

  RechargeSuccessCallback(RechargeConfirmListener dialogListener) {
      this.dialogListener = dialogListener;
    }

    @Override
    protected void onSuccess(JsonHelper.JsonResponse response) {
      App.showToast("充值提交成功！话费将在72小时内到账，请注意查收!");
      // The result is set before finish() so that the launching screen receives RESULT_OK.
      this.dialogListener.clickListener.adapter.activity.setResult(Activity.RESULT_OK);
      this.dialogListener.clickListener.adapter.activity.finish();
    }
  }

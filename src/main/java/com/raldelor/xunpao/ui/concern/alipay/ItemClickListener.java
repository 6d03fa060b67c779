/*
 * Tap handler for one account row. It opens the withdraw submit screen for a result, passing the
 * row's item under the "data" extra with request code 10.
 */
package com.raldelor.xunpao.ui.concern.alipay;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.raldelor.xunpao.data.WithdrawBeen;
import com.raldelor.xunpao.ui.concern.WithdrawSubmitActivity;

class ItemClickListener implements View.OnClickListener {
      final WithdrawAdapter adapter;

      final WithdrawBeen withdrawItem;

      ItemClickListener(WithdrawAdapter adapter, WithdrawBeen withdrawItem) {
        this.adapter = adapter;
        this.withdrawItem = withdrawItem;
      }

      @Override
      public void onClick(View view) {
        // With request code 10, a RESULT_OK from the submit screen makes the list activity pass
        // that result on and finish itself.
        ActivityCompat.startActivityForResult(adapter.activity.getActivity(), new Intent(adapter.activity.getBaseContext(), WithdrawSubmitActivity.class)
            .putExtra("data", withdrawItem), 10, null);
      }
    }

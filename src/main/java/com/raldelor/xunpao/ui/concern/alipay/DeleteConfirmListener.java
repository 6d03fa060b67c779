/*
 * Positive-button handler of the delete dialog. It asks the server to delete the long-pressed
 * account by its withdraw_card_id and passes the reply to DeleteCallback.
 */
package com.raldelor.xunpao.ui.concern.alipay;

import android.content.DialogInterface;

import com.raldelor.xunpao.api.ApiClient;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
        final ItemLongClickListener parentListener;

        DeleteConfirmListener(ItemLongClickListener parentListener) {
          this.parentListener = parentListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
          // The request is bound to the list activity's lifecycle, runs on the io scheduler and
          // delivers on the main thread, where DeleteCallback changes the adapter and the recycler
          // background.
          ApiClient.getInstance().getService().deleteWithdrawCard(parentListener.withdrawItem.withdraw_card_id)
              .compose(parentListener.adapter.activity.getActivity().bindToLifecycle())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new DeleteCallback(this));
        }
      }

/*
 * Finishes a confirmed account deletion. On success it reaches back through the confirm listener
 * and the long-click listener to the list activity and removes that row's item from the adapter.
 * It shows the empty background once no items remain.
 */
package com.raldelor.xunpao.ui.concern.alipay;

import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

class DeleteCallback extends ResponseSubscriber {
        final DeleteConfirmListener parentListener;

        DeleteCallback(DeleteConfirmListener parentListener) {
          this.parentListener = parentListener;
        }

        @Override
        protected void onSuccess(JsonResponse response) {
          parentListener.parentListener.adapter.activity.adapter.removeItemSafely(parentListener.parentListener.withdrawItem);
          // The count is checked after removal, so deleting the only remaining item leaves 0 and
          // switches the recycler to the empty drawable.
          if (parentListener.parentListener.adapter.activity.adapter.getItemCount() == 0) {
            parentListener.parentListener.adapter.activity.mRecycler.setBackgroundDrawable(parentListener.parentListener.adapter.activity.emptyBackground);
          }
        }
      }

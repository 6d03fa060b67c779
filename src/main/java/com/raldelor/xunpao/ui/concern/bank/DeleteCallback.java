/*
 * After a card is deleted on the server, removes the same card object from the list screen's
 * adapter.
 */
package com.raldelor.xunpao.ui.concern.bank;

import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.util.JsonHelper;

class DeleteCallback extends ResponseSubscriber {
    final ConfirmDeleteListener parent;

    DeleteCallback(ConfirmDeleteListener parent) {
        this.parent = parent;
    }

    @Override
    protected void onSuccess(JsonHelper.JsonResponse data) {
        parent.parent.adapter.activity.adapter.removeItemSafely(parent.parent.card);

        // 如果删除完了就显示背景图
        if (parent.parent.adapter.activity.adapter.getItemCount() == 0) {
            // When the last card is gone, the empty-list background is shown again; otherwise the
            // background is left as is.
            parent.parent.adapter.activity.mRecycler.setBackgroundDrawable(parent.parent.adapter.activity.emptyBackground);
        }
    }
}

/*
 * Long-pressing any collection row opens a confirmation dialog. The positive button gets a
 * CollectRemoveDialogListener holding this listener, from which it reads news and adapter; the
 * negative button only closes the dialog. Returning true marks the long press as handled.
 */
package com.raldelor.xunpao.ui.user.collect;

import android.view.View;

import com.raldelor.xunpao.data.HomeBeen;

class CollectLongClickListener implements View.OnLongClickListener {
    final CollectAdapter adapter;
    final HomeBeen news;

    CollectLongClickListener(CollectAdapter adapter, HomeBeen news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public boolean onLongClick(View v) {
        new android.support.v7.app.AlertDialog.Builder(adapter.fragment.getActivity())
                .setMessage("取消该收藏吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new CollectRemoveDialogListener(this))
                .show();
        return true;
    }
}

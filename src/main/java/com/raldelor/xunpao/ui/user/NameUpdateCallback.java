/*
 * Applies a name change in AvatarActivity once the server accepts it. The new text is written into
 * the name view only on success, followed by a success toast.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

class NameUpdateCallback extends ResponseSubscriber {
    final AvatarActivity activity;
    final String content;

    NameUpdateCallback(AvatarActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    protected void onSuccess(JsonResponse root) {
        activity.mName.setText(content);

        App.showToast("修改成功");
    }
}

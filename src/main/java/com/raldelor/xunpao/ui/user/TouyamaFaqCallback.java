/*
 * Fills the TouyamaActivity list from the server reply. The "faqList" entry is parsed as a list of
 * TouyamaBeen through FaqListTypeToken and handed to the adapter. Replies are logged through the
 * app Logger in place of the base logging.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.TouyamaBeen;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;
import com.raldelor.xunpao.util.Logger;

import java.util.List;
import com.google.gson.JsonObject;

final class TouyamaFaqCallback extends ResponseSubscriber {
    final TouyamaActivity activity;

    TouyamaFaqCallback(TouyamaActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void logResponse(JsonObject response) {
        Logger.log(response);
    }

    @Override
    protected void onSuccess(JsonResponse root) {
        List<TouyamaBeen> items = root.getList("faqList",
                new FaqListTypeToken(this).getType());
        // A null list leaves the adapter's current items untouched.
        if (items != null) {
            activity.adapter.setItems(items);
        }
    }
}

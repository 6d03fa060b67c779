/*
 * Gson TypeToken subclass whose getType yields List<TouyamaBeen>, so the FAQ callback can parse a
 * generic list.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.data.TouyamaBeen;

import java.util.List;

final class FaqListTypeToken extends com.google.gson.reflect.TypeToken<List<TouyamaBeen>> {
    final TouyamaFaqCallback outer;

    FaqListTypeToken(TouyamaFaqCallback outer) {
        this.outer = outer;
    }
}

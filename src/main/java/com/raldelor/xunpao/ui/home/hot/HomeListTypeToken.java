/*
 * Captures the generic type List<HomeBeen> so that the JSON list in a response can be parsed into
 * HomeBeen items.
 */
package com.raldelor.xunpao.ui.home.hot;

import com.raldelor.xunpao.data.HomeBeen;

import java.util.List;

class HomeListTypeToken extends com.google.gson.reflect.TypeToken<List<HomeBeen>> {
    final HotDataCallback parent;

    HomeListTypeToken(HotDataCallback hotDataCallback) {
        this.parent = hotDataCallback;
    }
}

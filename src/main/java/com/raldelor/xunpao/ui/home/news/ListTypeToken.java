/*
 * Gson type token that captures List<HomeBeen>. NewsSubscriber uses its getType() to parse the
 * news list into that full generic type.
 */
package com.raldelor.xunpao.ui.home.news;

import com.raldelor.xunpao.data.HomeBeen;

import java.util.List;

class ListTypeToken extends com.google.gson.reflect.TypeToken<List<HomeBeen>> {
    final NewsSubscriber owner;

    ListTypeToken(NewsSubscriber newsSubscriber) {
        owner = newsSubscriber;
    }
}

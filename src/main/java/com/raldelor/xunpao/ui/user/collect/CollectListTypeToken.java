package com.raldelor.xunpao.ui.user.collect;

import com.raldelor.xunpao.data.HomeBeen;

import java.util.List;

/**
 * Captures the generic type List of HomeBeen in a TypeToken subclass, whose getType is handed to
 * the JSON reader for collectionList.
 */
class CollectListTypeToken extends com.google.gson.reflect.TypeToken<List<HomeBeen>> {
    final CollectListSubscriber parent;

    CollectListTypeToken(CollectListSubscriber parent) {
        this.parent = parent;
    }

}

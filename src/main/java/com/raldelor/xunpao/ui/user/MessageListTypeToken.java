/*
 * Captures the generic type List of MessageBeen in a TypeToken subclass, whose getType is handed
 * to the JSON reader for messageList.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.data.MessageBeen;

import java.util.List;

class MessageListTypeToken extends com.google.gson.reflect.TypeToken<List<MessageBeen>> {
    final MessageListSubscriber parent;

    MessageListTypeToken(MessageListSubscriber parent) {
        this.parent = parent;
    }

}

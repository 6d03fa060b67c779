package com.raldelor.xunpao.data;

/**
 * One message of the user's message list.
 */
public class MessageBeen {
    private String content;
    /**
     * The time stays the string it arrived as.
     */
    private String created_time;

    public String getContent() {
        return content;
    }

    public String getCreated_time() {
        return created_time;
    }
}

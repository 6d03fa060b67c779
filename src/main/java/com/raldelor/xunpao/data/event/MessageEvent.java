package com.raldelor.xunpao.data.event;

/**
 * Signal to refresh the message count shown on the bottom bar badge.
 */
public class MessageEvent {
}

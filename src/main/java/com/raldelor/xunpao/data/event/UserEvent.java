package com.raldelor.xunpao.data.event;

/**
 * Posted with no payload; subscribers react to the event type alone.
 */
public class UserEvent {
}

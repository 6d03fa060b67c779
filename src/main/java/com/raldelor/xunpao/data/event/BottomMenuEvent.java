package com.raldelor.xunpao.data.event;

/**
 * Asks the main screen to switch its bottom bar to a tab.
 */
public class BottomMenuEvent {
    public int position;

    public BottomMenuEvent(int position) {
        this.position = position;
    }
}

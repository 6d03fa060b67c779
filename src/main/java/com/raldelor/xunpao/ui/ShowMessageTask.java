package com.raldelor.xunpao.ui;

/**
 * Delayed start of the message count fetch; passes null because the handler ignores its event.
 */
class ShowMessageTask implements Runnable {
    final MainActivity activity;

    ShowMessageTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.message(null);
    }
}

/*
 * Shows toasts through one reused Toast so that repeated calls update a single toast instead of
 * stacking new ones.
 */
package com.raldelor.xunpao.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static String lastMessage;
    private static Toast lastToast = null;
    private static long lastShowTime = 0;
    private static long currentShowTime = 0;

    /**
     * 显示Toast
     */
    public static void show(final Context context, final String message) {
        // On the first call the toast is created and shown, but lastMessage stays unset, so the
        // next call goes through the text-update branch even with the same text.
        if (lastToast == null) {
            // The application context, so the kept toast holds no activity.
            lastToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            lastToast.show();
            lastShowTime = System.currentTimeMillis();
        } else {
            currentShowTime = System.currentTimeMillis();
            // A repeat of the last text is shown again only if the clock moved since lastShowTime;
            // a different text replaces the message and is shown.
            if (message.equals(lastMessage)) {
                if (currentShowTime - lastShowTime > 0) {
                    lastToast.show();
                }
            } else {
                lastMessage = message;
                lastToast.setText(message);
                lastToast.show();
            }
        }
        lastShowTime = currentShowTime;
    }
}

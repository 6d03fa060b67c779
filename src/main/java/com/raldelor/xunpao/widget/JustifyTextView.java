/*
 * A TextView that replaces full-width ASCII forms and the ideographic space with their half-width
 * equivalents in every text passed to setText.
 */
package com.raldelor.xunpao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class JustifyTextView extends TextView {

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // A null text stays null and shows as empty; any spans are lost.
        if (text != null) text = toHalfWidth(String.valueOf(text));
        super.setText(text, type);
    }

    /**
     * Maps U+3000 to a plain space and shifts U+FF01–U+FF5E down by 0xFEE0 to ASCII 33–126. For
     * example, full-width 'Ａ' (65313) becomes 'A' (65). Other characters are kept.
     */
    public String toHalfWidth(String text) {
        char[] charArray = text.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            if (charArray[i] == 12288)
                charArray[i] = (char) 32;
            else if (charArray[i] > 65280
                    && charArray[i] < 65375)
                charArray[i] = (char) (charArray[i] - 65248);
        }
        return new String(charArray);
    }
}

/*
 * Three small round trips: an ad written to a Parcel and read back through its CREATOR, a byte
 * stream joined into one string by StreamReader, and text set on JustifyTextView, including
 * full-width letters and null.
 */
package com.raldelor.xunpao.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Parcel;

import com.raldelor.xunpao.data.AdBeen;
import com.raldelor.xunpao.widget.JustifyTextView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Items through a parcel, text through the stream reader and the half-width text view. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    @Test
    public void anAdComesBackWholeFromAParcel() {
        AdBeen ad = new AdBeen();
        ad.cover = "c.jpg";
        ad.news_id = "7";
        ad.category = "life";
        AdBeen.QuestionListBean question = new AdBeen.QuestionListBean();
        question.index = 2; // the answer picked
        ad.questionList = new ArrayList<>();
        ad.questionList.add(question);
        Parcel parcel = Parcel.obtain();
        ad.writeToParcel(parcel, 0);
        // Rewinding is needed because writing leaves the position at the end, where
        // createFromParcel would find nothing.
        parcel.setDataPosition(0);
        AdBeen back = AdBeen.CREATOR.createFromParcel(parcel);
        // Joining the fields checks all four in one assert, including the nested question, which
        // must come back as a list of one.
        assertEquals("c.jpg 7 life 2", back.cover + " " + back.news_id + " " + back.category + " " + back.questionList.get(0).index);
    }

    @Test
    public void theWholeStreamIsReadPastBlankLines() {
        // Line breaks are dropped and blank lines add nothing, so the three-line input reads back
        // as one line of JSON.
        assertEquals("{\"a\":1,\"b\":2}", new StreamReader().call(new ByteArrayInputStream("{\"a\":1,\n\n\"b\":2}\n".getBytes())));
    }

    @Test
    public void nullTextLeavesTheViewEmpty() {
        JustifyTextView view = new JustifyTextView(Robolectric.buildActivity(Activity.class).setup().get(), null);
        // Full-width letters are expected to come back in their half-width forms.
        view.setText("ＡＢ");
        assertEquals("AB", view.getText().toString());
        // Null must not throw; the view then shows an empty string.
        view.setText(null);
        assertEquals("", view.getText().toString());
    }
}

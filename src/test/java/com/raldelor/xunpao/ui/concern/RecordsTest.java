/*
 * Tests IncomeExpenseInfoActivity for balance and coin records, opened from a detail item on the
 * wallet tab. open taps that item and builds the started activity from its intent. One test checks
 * paging: ten rows load first, and scrolling to the last row loads the eleventh. The other test
 * walks the time tabs and checks the date range each one sets.
 */
package com.raldelor.xunpao.ui.concern;

import static com.raldelor.xunpao.ui.concern.Wallet.api;
import static com.raldelor.xunpao.ui.concern.Wallet.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.ui.login.Accounts;
import com.raldelor.xunpao.testing.ScreenTest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class RecordsTest extends ScreenTest {
    static IncomeExpenseInfoActivity open(int detailId) throws Exception {
        click(Wallet.openWallet().getView().findViewById(detailId));
        return Wallet.next(Wallet.main.get(), IncomeExpenseInfoActivity.class);
    }

    @Test
    public void balanceRecordsLoadMoreAtTheEnd() throws Exception {
        Accounts.logIn(Wallet.MOBILE);
        // Eleven credits of 10 make +110.00 in total, but only ten rows load at first.
        for (int i = 0; i < 11; i++) Wallet.credit(10);
        final IncomeExpenseInfoActivity records = open(R.id.total_money_detail);
        waitUntil(() -> records.adapter.getItemCount() == 10);
        assertEquals("余额收支明细", records.mTitle.getText().toString());
        assertEquals("+110.00元", records.mPlus.getText().toString());
        assertEquals("-0.00元", records.mMinus.getText().toString());
        View row = records.mRecycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("奖励", text(row, R.id.description));
        assertEquals("+ 10.00元", text(row, R.id.gold));
        // Scrolling to the tenth row asks the server for the next page.
        records.mRecycler.scrollToPosition(9);
        waitUntil(() -> records.adapter.getItemCount() == 11);
    }

    @Test
    public void coinRecordsFollowTheTimeTabs() throws Exception {
        Accounts.logIn(Wallet.MOBILE);
        api().signIn().toBlocking().single();
        final IncomeExpenseInfoActivity records = open(R.id.total_coin_detail);
        waitUntil(() -> records.adapter.getItemCount() == 1);
        assertEquals("金币收支明细", records.mTitle.getText().toString());
        assertEquals("+10金币", records.mPlus.getText().toString());
        View row = records.mRecycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("每日签到", text(row, R.id.description));
        assertEquals("+ 10金币", text(row, R.id.gold));
        SimpleDateFormat day = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        // Days back for tabs 1 to 5 of mTimeContainer. Each tab's range starts that many days
        // before today, for example 7 for tab 2.
        int[] daysBack = {0, 7, 30, 91, 182};
        for (int i = 0; i < daysBack.length; i++) {
            final View tab = records.mTimeContainer.getChildAt(i + 1);
            // Clearing the date text first makes the wait see the new range instead of the old
            // one.
            records.mDate.setText("");
            tab.performClick();
            Calendar start = Calendar.getInstance();
            start.add(Calendar.DAY_OF_MONTH, -daysBack[i]);
            final String from = day.format(start.getTime()) + "~";
            waitUntil(() -> records.mDate.getText().toString().startsWith(from));
            assertTrue(tab.isSelected());
            assertEquals(1, records.adapter.getItemCount());
        }
        // After the last tab is clicked, children 0 to 4 are unselected, so only the last tab
        // stays selected.
        for (int i = 0; i < 5; i++) assertFalse(records.mTimeContainer.getChildAt(i).isSelected());
    }
}

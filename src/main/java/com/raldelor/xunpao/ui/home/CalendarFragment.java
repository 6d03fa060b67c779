/*
 * Shows one month as a sign-in calendar in a dialog: a seven-column grid of day cells in which
 * already signed days are marked. newInstance stores the time and the signed day numbers as
 * arguments. onViewCreated binds the views, builds the cell list in init and attaches the adapter.
 * The fragment is registered with EventBus from onCreate to onDestroy. A SignInEvent with signed
 * true marks today's cell, and tapping the background posts one with false.
 */
package com.raldelor.xunpao.ui.home;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.base.BaseViewHolder;
import com.raldelor.xunpao.util.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarFragment extends DialogFragment {
    private CalendarAdapter adapter;
    private int today;

    @Bind(R.id.recycler)    RecyclerView recycler;

    @BindColor(R.color.colorPrimary)    int colorPrimary;
    @BindColor(R.color.dividers)        int dividers;
    @BindColor(R.color.secondary_text)  int secondary_text;

    /**
     * @param time 传入的日期时间
     * @param daysOfMonth 签到的日期集合
     */
    public static CalendarFragment newInstance(long time, ArrayList<Integer> daysOfMonth) {
        CalendarFragment fragment = new CalendarFragment();
        Bundle args = new Bundle();
        args.putLong("time", time);
        args.putIntegerArrayList("days_of_month", daysOfMonth);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Expects adapter to exist, which init creates in onViewCreated. The false events that
     * backClick posts return at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signIn(SignInEvent event) {
        if (!event.signed) return;
        List<CalendarDay> list = adapter.getData();
        for (CalendarDay day: list) {
            // Only the month's own cell with today's number is marked, not a padding cell from the
            // month before or after that carries the same number.
            if (!day.isPadding && day.day == today && !day.checked) {
                day.checked = true;
                // CalendarDay does not override equals, so indexOf finds this exact object and
                // gives its grid position.
                adapter.notifyItemChanged(list.indexOf(day));
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_calendar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        init();
        // Seven columns, one per weekday; init's trailing padding ends the grid on a Saturday.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recycler.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.menuBackground)
    public void backClick() {
        EventBus.getDefault().post(new SignInEvent(false));
    }

    private void init() {
        Date d = new Date();
        d.setTime(getArguments().getLong("time"));
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(d);
        // Year, month length, first weekday and today all come from the passed time, not the
        // device clock.
        boolean isLeapYear = CalendarUtils.isLeapYear(c.get(Calendar.YEAR));
        int daysCount = CalendarUtils.getDaysInMonth(isLeapYear, c.get(Calendar.MONTH) + 1);
        int weekday = CalendarUtils.getFirstDayOfWeek(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        today = c.get(Calendar.DAY_OF_MONTH);

        Logger.debug("是否闰年=" + isLeapYear + ",当前月的天数=" + daysCount + ",当前月第一天是星期几=" + weekday + ",今天几号=" + today);

        ArrayList<Integer> data = getArguments().getIntegerArrayList("days_of_month");
        ArrayList<CalendarDay> days = new ArrayList<>();
        // A first-day value of 7 adds no leading cells. Any other value n adds the last n days of
        // the previous month, so n = 3 after a 30-day month gives 28, 29, 30.
        if (weekday != 7) {
            // The current month index from Calendar is 0-based, so passing it unchanged gives the
            // previous month's 1-based number; January's 0 becomes 12. The leap-year flag is that of
            // the current year.
            int daysCountOfLastMonth = CalendarUtils.getDaysInMonth(isLeapYear, c.get(Calendar.MONTH) == 0 ? 12 : c.get(Calendar.MONTH));
            Logger.debug("前一个月的天数=" + daysCountOfLastMonth);
            for (int i = daysCountOfLastMonth - weekday + 1; i <= daysCountOfLastMonth; i++) {
                CalendarDay day = new CalendarDay();
                day.isPadding = true;
                day.day = i;
                day.checked = false;
                days.add(day);
            }
        }
        for (int i = 1; i <= daysCount; i++) {
            CalendarDay day = new CalendarDay();
            day.isPadding = false;
            day.day = i;
            // A day is checked when its number appears anywhere in the list; a duplicate only sets
            // the flag again.
            if (data != null) {
                for (int dayOfMonth: data) {
                    if (dayOfMonth == i) day.checked = true;
                }
            }
            days.add(day);
        }
        Calendar t = Calendar.getInstance(Locale.CHINA);
        t.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), daysCount);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so lastDayWeekDay is 0 to 6 and max =
        // 6 - lastDayWeekDay fills the row up to Saturday. A month ending on a Wednesday (3) gets
        // 1, 2, 3 from the next month; one ending on a Saturday gets none.
        int lastDayWeekDay = t.get(Calendar.DAY_OF_WEEK) - 1;
        int max = lastDayWeekDay == 7 ? 6 : 6 - lastDayWeekDay;
        Logger.debug("最后一天是星期几=" + lastDayWeekDay);

        for (int i = 1; i <= max; i++) {
            CalendarDay day = new CalendarDay();
            day.isPadding = true;
            day.day = i;
            day.checked = false;
            days.add(day);
        }
        adapter = new CalendarAdapter(days);
    }

    /**
     * Posted with true to mark today's cell, and with false by backClick.
     */
    public static class SignInEvent {
        public boolean signed;

        public SignInEvent(boolean signed) {
            this.signed = signed;
        }
    }

    /**
     * One grid cell. The day number repeats between padding cells and real cells, which is why
     * isPadding is checked before matching.
     */
    private static class CalendarDay {
        /** 是否是用于调整布局的假日期*/
        public boolean isPadding;
        /** 是否已签到*/
        public boolean checked;
        public int day;
    }

    private class CalendarAdapter extends BaseRecyclerAdapter<CalendarDay> {

        CalendarAdapter(List<CalendarDay> data) {
            super(data, R.layout.item_calendar);
        }

        @Override
        public void bindItemData(BaseViewHolder holder, CalendarDay item, int position) {
            holder.setText(R.id.text, String.valueOf(item.day));
            // Color priority: checked cells use the primary color, padding cells the divider
            // color, and ordinary days the secondary text color. The icon shows only on checked
            // cells.
            holder.setTextColor(R.id.text, item.checked ? colorPrimary : item.isPadding ? dividers : secondary_text);
            holder.setVisibility(R.id.icon, item.checked ? View.VISIBLE : View.GONE);
        }

    }

}

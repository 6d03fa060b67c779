/*
 * Writes the date chosen in the birthday picker into the second profile text view of
 * TanedaActivity, formatted as year-month-day.
 */
package com.raldelor.xunpao.ui.user;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

final class TanedaBirthdayPickerListener implements DatePickerDialog.OnDateSetListener {
    final TanedaActivity activity;

    TanedaBirthdayPickerListener(TanedaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, hence month + 1. For example, year 1990, month 0, day
        // 5 becomes 1990-01-05 with zero padding.
        activity.tvs.get(
                1).setText(String.format(Locale.getDefault(), "%d-%02d-%02d",
                year, month + 1, day));
    }
}

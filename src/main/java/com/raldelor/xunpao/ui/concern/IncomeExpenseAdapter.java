/*
 * Binds income and expense records into rows of IncomeExpenseInfoActivity's list. Each row shows
 * the record's time with the activity's dateFormat and with this adapter's format, then its name
 * and a signed gold or cash amount.
 */
package com.raldelor.xunpao.ui.concern;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.base.BaseViewHolder;
import com.raldelor.xunpao.data.IncomeExpenseBeen;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class IncomeExpenseAdapter extends BaseRecyclerAdapter<IncomeExpenseBeen> {
  final IncomeExpenseInfoActivity activity;
  /**
   * A single Date is overwritten on every bind instead of allocating one per row; both format
   * calls read it right after setTime.
   */
  final Date date;
  final SimpleDateFormat format;

    IncomeExpenseAdapter(IncomeExpenseInfoActivity activity, List<IncomeExpenseBeen> data, int layoutId,Date date,SimpleDateFormat format) {
      super(data, layoutId);
      this.activity = activity;
      this.date = date;
        this.format = format;
    }

    @Override public void bindItemData(BaseViewHolder holder, IncomeExpenseBeen been, int position) {
      // created_time is in seconds, and multiplying by 1000L gives milliseconds computed in long
      // arithmetic.
      this.date.setTime(been.created_time * 1000L);
      holder.setText(R.id.time_month, activity.dateFormat.format(date));
      holder.setText(R.id.time_hour, format.format(date));
      holder.setText(R.id.description, been.name);
      holder.setTextColor(R.id.description, been.isFlow() ? this.activity.plusColor : this.activity.minusColor);
      holder.setTextColor(R.id.gold, been.isFlow() ? this.activity.plusColor : this.activity.minusColor);
      // isFlow picks the sign and the colour, and isGold picks the field and the pattern. A flow
      // gold record of 12 shows "+ 12金币", and a non-flow cash record of 3.5 shows "- 3.50元".
      holder.setText(R.id.gold, (been.isFlow() ? "+ " : "- ") + String.format(Locale.getDefault(), been.isGold() ? "%.0f金币" : "%.2f元", been.isGold() ? been.gold : been.amount));
    }
}

/*
 * Switches the time filter on IncomeExpenseInfoActivity. Clicking an unselected tab selects only
 * that child of mTimeContainer, stores the matching condition key in the request map, scrolls to
 * the top and reloads the first page.
 */
package com.raldelor.xunpao.ui.concern;

import android.view.View;

class TimeTabClickListener implements View.OnClickListener {
  final IncomeExpenseInfoActivity activity;

  TimeTabClickListener(IncomeExpenseInfoActivity activity) {
      this.activity = activity;
    }

    @Override public void onClick(View view) {
      // Clicking the tab that is already selected does nothing, so no duplicate reload is sent.
      if (!view.isSelected()) {
        final int position = this.activity.mTimeContainer.indexOfChild(view);
        int itemCount = this.activity.mTimeContainer.getChildCount();
        for (int i = 0; i < itemCount; i++) {
          if (i != position) {
            this.activity.mTimeContainer.getChildAt(i).setSelected(false);
          } else {
            view.setSelected(true);
          }
        }
        // conditionKeys must line up with the child order of mTimeContainer, since the child index
        // picks the key.
        this.activity.map.put("condition", this.activity.conditionKeys[position]);
        // The list is only scrolled when it holds more than one row, and the scroll comes before
        // the reload replaces the items.
        if (this.activity.adapter.getItemCount() > 1) this.activity.mRecycler.scrollToPosition(0);
        this.activity.loadData(true);
      }
    }
  }

/*
 * ButterKnife action that clears the selected state of each button it is applied to, so
 * WithdrawSubmitActivity can reset its amount buttons.
 */
package com.raldelor.xunpao.ui.concern;

import android.widget.Button;

import butterknife.ButterKnife;

class DeselectAllAction implements ButterKnife.Action<Button> {
  private final WithdrawSubmitActivity activity;

  DeselectAllAction(final WithdrawSubmitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void apply(Button button, int index) {
    deselect(button, index);
  }

  public void deselect(Button view, int i) {
    view.setSelected(false);
  }
}

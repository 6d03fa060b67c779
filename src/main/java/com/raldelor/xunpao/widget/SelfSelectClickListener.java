/*
 * Toggles the SelectedLayout's own selection on any click. It reads the layout's state rather than
 * the clicked view's, then reports the new state to the callback when one is set.
 */
package com.raldelor.xunpao.widget;

import android.view.View;

class SelfSelectClickListener implements View.OnClickListener {

	final SelectedLayout selectedLayout;
	final SelectedLayout.OnSelectListener callback;

	SelfSelectClickListener(SelectedLayout selectedLayout, SelectedLayout.OnSelectListener callback) {
		this.selectedLayout = selectedLayout;
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		if (selectedLayout.isSelected()) {
			selectedLayout.setSelectedRecursive(false, selectedLayout);
			if (callback != null) {
				callback.onSelected(false);
			}
		} else {
			selectedLayout.setSelectedRecursive(true, selectedLayout);
			if (callback != null) {
				callback.onSelected(true);
			}
		}
	}
	
}

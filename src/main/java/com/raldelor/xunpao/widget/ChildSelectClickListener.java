/*
 * Click handler for a child of a SelectedLayout. Clicking a selected child deselects it. Clicking
 * any other child first clears the whole layout, so only that child ends up selected. The
 * callback, if set, receives the new state.
 */
package com.raldelor.xunpao.widget;

import android.view.View;

class ChildSelectClickListener implements View.OnClickListener {

	final SelectedLayout selectedLayout;
	final SelectedLayout.OnSelectListener callback;

	ChildSelectClickListener(SelectedLayout selectedLayout, SelectedLayout.OnSelectListener callback) {
		this.selectedLayout = selectedLayout;
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		if (v.isSelected()) {
			selectedLayout.setSelectedRecursive(false, v);
			if (callback != null) {
				callback.onSelected(false);
			}
			
		} else {
			// clear the whole layout, then select only the clicked view
			selectedLayout.setSelectedRecursive(false, selectedLayout);
			selectedLayout.setSelectedRecursive(true, v);
			if (callback != null) {
				callback.onSelected(true);
			}
		}
	}
	
}

/*
 * Re-applies the panel's search, filter and sort whenever an entry is chosen in the filter
 * dropdown.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class FilterChoiceListener implements SelectionListener {
	
	final BundleListPanel panel;
	
	FilterChoiceListener(BundleListPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onSelect() {
		panel.applyFilters();
	}
	
}

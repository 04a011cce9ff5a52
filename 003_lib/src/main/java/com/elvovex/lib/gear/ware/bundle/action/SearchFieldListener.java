/*
 * Re-applies the panel's search, filter and sort when the search field's key action triggers.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class SearchFieldListener extends KeyActionAdapter {
	
	final BundleListPanel panel;
	
	SearchFieldListener(BundleListPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onTrigger() {
		panel.applyFilters();
	}
	
}

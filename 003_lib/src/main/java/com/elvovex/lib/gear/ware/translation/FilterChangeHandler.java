/*
 * Selection listener on the filter dropdown that reruns the owner's applyFilter whenever a choice
 * is selected.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class FilterChangeHandler implements SelectionListener {

	final ItemListView owner;
	
	FilterChangeHandler(final ItemListView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect() {
		owner.applyFilter();
	}
	
}

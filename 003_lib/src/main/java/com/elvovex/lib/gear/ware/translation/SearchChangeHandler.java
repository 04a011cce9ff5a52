/*
 * Key action adapter on the search field that reruns the owner's applyFilter each time the field
 * triggers.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;

class SearchChangeHandler extends KeyActionAdapter {

	final ItemListView owner;
	
	SearchChangeHandler(final ItemListView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTrigger() {
		owner.applyFilter();
	}
	
}

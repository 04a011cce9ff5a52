/*
 * Image-button listener tied to one ListItem; every release runs that item's action through
 * getAction().perform().
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.gear.state.ListItem;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class ItemAction extends AbstractImageButtonListener {

	final ListItem item;
	final ItemListScreen screen;
	
	ItemAction(final ItemListScreen screen, ListItem item) {
		super();
		this.screen = screen;
		this.item = item;
	}
	
	@Override
	public void onRelease() {
		this.item.getAction().perform();
	}
}

/*
 * Adapts a Handle callback to a MenuItem3: start calls the item's onSelect with the stored Handle,
 * which is how actions such as login or fullscreen run.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class MenuActionRunner extends HandleAdapter {

	MenuActionRunner(MenuScreen2 menu, MenuItem3 item, Handle action) {
		this.menu = menu;
		this.item = item;
		this.action = action;
	}
			
	@Override
	public void start() {
		this.item.onSelect(this.action);
	}

	final MenuItem3 item;
	final Handle action;
	
	final MenuScreen2 menu;
	
}

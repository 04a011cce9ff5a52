package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.core.layout.widget.control.button.Button;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class MenuActionRunner extends HandleAdapter {

	MenuActionRunner(MenuScreen2 menu, MenuItem3 item, Button action) {
		this.menu = menu;
		this.item = item;
		this.action = action;
	}
			
	@Override
	public void start() {
		// The pressed button is passed on, so an item can open popups anchored to it.
		this.item.onSelect(this.action);
	}

	final MenuItem3 item;
	final Button action;
	
	final MenuScreen2 menu;
	
}

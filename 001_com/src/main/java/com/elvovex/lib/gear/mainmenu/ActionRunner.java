/*
 * Adapts a dropdown Handle callback to a MenuItem2: when start runs, it hands the stored Handle to
 * the model's onSelect.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ActionRunner extends HandleAdapter {

	ActionRunner(MenuScreen2 menu, MenuItem2 model, Handle item) {
		this.menu = menu;
		this.model = model;
		this.item = item;
	}
			
	@Override
	public void start() {
		model.onSelect(item);
	}

	final MenuItem2 model;
	final Handle item;
	
	final MenuScreen2 menu;

}

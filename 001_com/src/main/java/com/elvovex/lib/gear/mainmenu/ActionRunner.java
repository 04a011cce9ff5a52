package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.core.layout.widget.control.button.Button;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.ui.buttons.MenuItem2;

class ActionRunner extends ThreadSafeVoidCallback {

	ActionRunner(MenuScreen2 menu, MenuItem2 model, Button item) {
		this.menu = menu;
		this.model = model;
		this.item = item;
	}
			
	@Override
	public void onSucceed() {
		// Selection is passed on to the model together with the button that was pressed.
		model.onSelect(item);
	}

	final MenuItem2 model;
	final Button item;
	
	final MenuScreen2 menu;

}

package com.brineno.app.mapdownload;

import com.elvovex.lib.base.ui.layout.Element;
import com.elvovex.lib.ui.buttons.MenuItem2;

/**
 * Opens new game setup with no match rules, which is the single player path.
 */
class SinglePlayerNewGameButton extends MenuItem2 {

	final SinglePlayerMenu menu;
	
	SinglePlayerNewGameButton(SinglePlayerMenu menu, String title, int color, int slot) {
		super(title, color, slot);
		this.menu = menu;
	}

	@Override
	protected void onSelect(Element builder) {
		// go to new game options page
		menu.show(new NewGameMenu(menu, null, new SinglePlayerGameCallback(this)));
	}

}

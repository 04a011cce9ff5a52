/*
 * Single-player item that draws a new game dialog through the current UI factory; the objective
 * and difficulty chosen there go to RandomCallback, which starts the game.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.settings.NewGameDialog;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.mainmenu.MenuItem2;
import com.elvovex.lib.gui.container.Component;

class RandomButton extends MenuItem2 {

	final SinglePlayerMenu menu;
	
	RandomButton(SinglePlayerMenu menu, String title, int color, int slot) {
		super(title, color, slot);
		this.menu = menu;
	}

	@Override
	protected void onSelect(Component builder) {
		// new game dialog
		NewGameDialog dialog = new NewGameDialog(new RandomCallback(this));
		UiFactory.getCurrent().draw(dialog);
	}

}

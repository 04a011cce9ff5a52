package com.brineno.app.mapdownload;

import com.brineno.app.settings.NewGameDialog;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.ui.layout.Element;
import com.elvovex.lib.ui.buttons.MenuItem2;

/**
 * Opens the random game dialog on the current context instead of changing screens.
 */
class RandomButton extends MenuItem2 {

	final SinglePlayerMenu menu;
	
	RandomButton(SinglePlayerMenu menu, String title, int color, int slot) {
		super(title, color, slot);
		this.menu = menu;
	}

	@Override
	protected void onSelect(Element builder) {
		// new game dialog
		NewGameDialog dialog = new NewGameDialog(new RandomCallback(this));
		Components.getContext().show(dialog);
	}

}

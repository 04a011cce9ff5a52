/*
 * Single-player item that opens the tutorial window with the app settings; the stage picked there
 * reaches TutorialListener, which starts the tutorial game.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.elvovex.lib.gear.mainmenu.MenuItem2;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gear.ware.tutorial.view.TutorialWindow;

class TutorialButton extends MenuItem2 {

	final SinglePlayerMenu menu;
	
	TutorialButton(SinglePlayerMenu menu, String title, int color, int slot) {
		super(title, color, slot);
		this.menu = menu;
	}

	@Override
	protected void onSelect(Component builder) {
		// open tutorial window
		TutorialWindow.open(new TutorialListener(this), BrineNoApp.getSettings());
	}

}

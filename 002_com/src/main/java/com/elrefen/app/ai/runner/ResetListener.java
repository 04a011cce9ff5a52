package com.elrefen.app.ai.runner;

import com.elrefen.app.ai.ui.render.dialog.ResetHandler;

/**
 * Reset only redraws the menu; it changes no game state itself.
 */
class ResetListener implements ResetHandler {
	/** The outer object. */
	final PlayScreen outer;
	
	/** Constructor with access to the outer object. */
	ResetListener(PlayScreen outer) {
		this.outer = outer;
	}
	
	@Override
	public void onReset() {
		// refresh
		outer.showMenu();
	}
	
}

package com.elrefen.app.ai.runner;

import com.elrefen.app.ai.ui.render.dialog.CancelHandler;

/**
 * Cancel just returns to the play screen menu, undoing nothing itself.
 */
class CancelListener implements CancelHandler {
	/** The outer object. */
	final PlayScreen outer;
	
	/** Constructor with access to the outer object. */
	CancelListener(PlayScreen outer) {
		this.outer = outer;
	}
	
	@Override
	public void onCancel() {
		outer.showMenu();
	}
	
}

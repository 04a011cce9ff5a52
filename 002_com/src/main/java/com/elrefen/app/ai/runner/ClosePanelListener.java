package com.elrefen.app.ai.runner;

import com.elrefen.app.ai.ui.render.dialog.ClosePanelHandler;

/**
 * Closing the panel just returns to the play screen menu.
 */
class ClosePanelListener implements ClosePanelHandler {
	/** The outer object. */
	final PlayScreen outer;
	
	/** Constructor with access to the outer object. */
	ClosePanelListener(PlayScreen outer) {
		this.outer = outer;
	}
	
	@Override
	public void onClose() {
		outer.showMenu();
	}
	
}

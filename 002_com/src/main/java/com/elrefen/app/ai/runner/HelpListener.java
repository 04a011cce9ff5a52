package com.elrefen.app.ai.runner;

import com.elrefen.app.ai.ui.render.dialog.HelpHandler;

/**
 * Help only reshows the menu; it opens no help content itself.
 */
class HelpListener implements HelpHandler {
	/** The outer object. */
	final PlayScreen outer;
	
	/** Constructor with access to the outer object. */
	HelpListener(PlayScreen outer) {
		this.outer = outer;
	}
	
	@Override
	public void onHelp() {
		// refresh
		outer.showMenu();
	}
	
}

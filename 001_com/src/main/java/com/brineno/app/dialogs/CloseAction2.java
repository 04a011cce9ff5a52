/*
 * Tells the file menu's listener the menu was dismissed, then drops the menu's world info
 * reference.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class CloseAction2 extends HandleAdapter {
	
	final FileMenu panel;

	CloseAction2(FileMenu panel) {
		this.panel = panel; 
	}

	@Override
	public void start() {
		panel.listener.onDismiss();
		panel.worldInfo = null;
	}

}

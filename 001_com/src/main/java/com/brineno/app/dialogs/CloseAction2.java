package com.brineno.app.dialogs;

import com.elvovex.lib.base.layout.widget.control.basic.Action;

class CloseAction2 extends Action {
	
	final FileMenu panel;

	CloseAction2(FileMenu panel) {
		this.panel = panel; 
	}

	@Override
	public void perform() {
		// Notifies the listener before clearing the world info.
		panel.listener.onDismiss();
		panel.worldInfo = null;
	}

}

package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.core.ui.widget.control.button.ButtonListener;

class BackButtonHandler extends ButtonListener {

	final TurnScreen panel;
	
	BackButtonHandler(TurnScreen panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		// The back action is reset, not toggled.
		panel.backAction.reset();
	}

}

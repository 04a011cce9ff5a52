package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.core.ui.widget.layout.SlidePanel;

/**
 * Switches to the other side: hides the left slot, shows the right one, and sets the player turn
 * to false.
 */
class LeftButtonHandler extends HandleAdapter {

	final SlidePanel leftSlide;
	final SlidePanel rightSlide;
	final TurnScreen panel;
	
	LeftButtonHandler(final TurnScreen panel, SlidePanel leftSlide, SlidePanel rightSlide) {
		this.panel = panel;
		this.leftSlide = leftSlide;
		this.rightSlide = rightSlide;
	}
	
	@Override
	public void start() {
		leftSlide.slideOut();
		rightSlide.slideIn();
		// The turn flag is set after both slides have started.
		panel.setPlayerTurn(false);
	}

}

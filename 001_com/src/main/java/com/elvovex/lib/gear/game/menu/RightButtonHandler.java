package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.core.ui.widget.layout.SlidePanel;

/**
 * Mirrors LeftButtonHandler: hides the right slot, shows the left one, and sets the player turn to
 * true.
 */
class RightButtonHandler extends HandleAdapter {

	final SlidePanel leftSlide;
	final SlidePanel rightSlide;
	final TurnScreen panel;
	
	/**
	 * The parameters take the right slide first, which is the reverse of LeftButtonHandler's
	 * order.
	 */
	RightButtonHandler(final TurnScreen panel, SlidePanel rightSlide, SlidePanel leftSlide) {
		this.panel = panel;
		this.rightSlide = rightSlide;
		this.leftSlide = leftSlide;
	}
	
	@Override
	public void start() {
		rightSlide.slideOut();
		leftSlide.slideIn();
		panel.setPlayerTurn(true);
	}

}

/*
 * Mirror of the left button listener: it flips the right slide to its back and the left slide to
 * its front, then passes true to setPlayerTurn.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.layout.FlipView;

class RightButtonHandler extends HandleAdapter {

	final FlipView leftSlide;
	final FlipView rightSlide;
	final TurnScreen panel;
	
	RightButtonHandler(final TurnScreen panel, FlipView rightSlide, FlipView leftSlide) {
		this.panel = panel;
		this.rightSlide = rightSlide;
		this.leftSlide = leftSlide;
	}
	
	@Override
	public void start() {
		rightSlide.startFlipToBack();
		leftSlide.startFlipToFront();
		panel.setPlayerTurn(true);
	}

}

/*
 * Listener for the left flip button: when started, it flips the left slide to its back and the
 * right slide to its front, then passes false to setPlayerTurn.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.layout.FlipView;

class LeftButtonHandler extends HandleAdapter {

	final FlipView leftSlide;
	final FlipView rightSlide;
	final TurnScreen panel;
	
	LeftButtonHandler(final TurnScreen panel, FlipView leftSlide, FlipView rightSlide) {
		this.panel = panel;
		this.leftSlide = leftSlide;
		this.rightSlide = rightSlide;
	}
	
	@Override
	public void start() {
		leftSlide.startFlipToBack();
		rightSlide.startFlipToFront();
		panel.setPlayerTurn(false);
	}

}

/*
 * Answers the enhance dialog's only callback by returning the screen to its entry stage.
 */
package com.brineno.app.screen;

import com.brineno.app.ui.dialog.EnhanceListener;

class CloseListener implements EnhanceListener {
	final PlayScreen screen;

	CloseListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void perform() {
	  screen.entryStage();
	}
}

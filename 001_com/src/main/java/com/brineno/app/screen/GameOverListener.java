package com.brineno.app.screen;

import com.elvovex.lib.gear.panel.ToolPanelAction;

/**
 * Closing the game-over statistics leaves the play screen.
 */
class GameOverListener implements ToolPanelAction {
	final PlayScreen screen;

	GameOverListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void execute() {
	  screen.endStage();
	}
}

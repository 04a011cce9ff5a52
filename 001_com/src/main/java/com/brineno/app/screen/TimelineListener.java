package com.brineno.app.screen;

import com.brineno.app.diplomacy2.ListPanelHost;

/**
 * The game menu shown during a break: redo, leave the seat, watch, or leave the game.
 */
class TimelineListener implements ListPanelHost {
	final PlayScreen screen;

	TimelineListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onRedo() {
	  screen.getGame2().sendUpdates();
	}

	@Override
	public void onDisjoin() {
	  screen.getGame2().initialize();
	}

	@Override
	public void onView() {
	  screen.getGame2().activate();
	}

	@Override
	public void onLeave() {
	  screen.endStage();
	}
}

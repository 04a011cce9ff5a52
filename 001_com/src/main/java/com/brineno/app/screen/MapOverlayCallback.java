package com.brineno.app.screen;

import com.brineno.app.diplomacy2.TabSelector;
import com.elvovex.lib.dialog.UiFactory;

/**
 * The tab bar at the bottom left opens the nation, message, world and goal dialogs.
 */
class MapOverlayCallback implements TabSelector {
	final PlayScreen screen;

	MapOverlayCallback(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void showNationTab() {
	  UiFactory.getCurrent().draw(screen.cityPanel);
	}

	@Override
	public void showMessagesTab() {
	  screen.unitPanel.showMessages();
	  UiFactory.getCurrent().draw(screen.unitPanel);
	}

	@Override
	public void showWorldTab() {
	  UiFactory.getCurrent().draw(screen.orderPanel);
	}

	@Override
	public void showGoalsTab() {
	  UiFactory.getCurrent().draw(screen.commandPanel);
	}
}

/*
 * Routes three player events to three screen panels: select fills the info panel, clear fills the
 * unit panel, and cancel fills the order panel, each receiving the player before it is drawn.
 */
package com.brineno.app.screen;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.diplomacy.ResearchActionListener;
import com.elvovex.lib.dialog.UiFactory;

class CardListener implements ResearchActionListener {
	final PlayScreen screen;

	CardListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onSelect(Player player) {
		screen.infoPanel.setNation(player);
		// Each panel is drawn through the shared component context.
		UiFactory.getCurrent().draw(screen.infoPanel);
	}

	@Override
	public void onClear(Player player) {
		screen.unitPanel.setSelectedNation(player);
		UiFactory.getCurrent().draw(screen.unitPanel);
	}

	@Override
	public void onCancel(Player player) {
		screen.orderPanel.setSelectedNation(player);
		UiFactory.getCurrent().draw(screen.orderPanel);
	}
}

package com.brineno.app.screen;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.diplomacy.ResearchActionListener;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.core.ui.widget.Popup;

/**
 * Routes research actions to the screen's info, unit and order panels.
 */
class CardListener implements ResearchActionListener {
	final PlayScreen screen;

	CardListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onSelect(Player player) {
		screen.infoPanel.setTarget(player);
		// Info goes through the shared component context, while the other two go to the screen's
		// popup layer.
		UiFactory.getCurrent().draw(screen.infoPanel);
	}

	@Override
	public void onClear(Player player) {
		screen.unitPanel.setTarget(player);
		screen.getPopupLayer().show((Popup) screen.unitPanel);
	}

	@Override
	public void onCancel(Player player) {
		screen.orderPanel.setTarget(player);
		screen.getPopupLayer().show((Popup) screen.orderPanel);
	}
}

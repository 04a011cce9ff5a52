/*
 * Reacts to a press of the disjoin handle. It disables the disjoin button and the start-early
 * panel, then asks the view to disjoin, which opens the refund controller.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Takes care of dis-joining.
 */
class DisjoinClickListener extends HandleAdapter {
	
	final GameJoinView2 view;
	
	DisjoinClickListener(GameJoinView2 view) {
		this.view = view;
	}

	@Override
	public void start() {
		// disable button
		view.disjoinButton.receiveEvent(Enablement.DISABLED);
		view.actionPanel.receiveEvent(Enablement.DISABLED);
		// dis-join...
		view.disjoin();
	}

}

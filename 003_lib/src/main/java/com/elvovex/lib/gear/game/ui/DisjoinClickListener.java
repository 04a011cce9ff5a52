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
		view.disjoinButton.setEnablement(Enablement.DISABLED);
		view.actionPanel.setEnablement(Enablement.DISABLED);
		// dis-join...
		view.disjoin();
	}

}

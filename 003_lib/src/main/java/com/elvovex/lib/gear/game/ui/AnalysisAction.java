/*
 * Handle action that, when started, registers a GameRankAdapter that wraps the session handle with
 * RankAdapterController.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.ware.rank.adjust.GameRankAdapter;
import com.elvovex.lib.gear.ware.rank.adjust.RankAdapterController;

class AnalysisAction extends HandleAdapter {
	
	final GameInfoView owner;
	final GameSessionHandle handle;
	
	AnalysisAction(GameInfoView owner, GameSessionHandle handle) {
		this.owner = owner;
		this.handle = handle;
	}

	@Override
	public void start() {
		// Every start registers a new adapter, so repeated clicks register again rather than reuse
		// the earlier one.
		RankAdapterController.register(new GameRankAdapter(handle));
	}
	
}

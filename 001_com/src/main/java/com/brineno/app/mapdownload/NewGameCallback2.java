package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.campaign.Realm;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.game.ai.Seat;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.game.match.view.CreatePlayDialog;
import com.elvovex.lib.gear.state.StateLink;

/**
 * Multiplayer creation step: once the setup is done it asks for final play details, keeping the
 * match for the create call.
 */
class NewGameCallback2 implements NewGameCallback {

	final GameSession match;
	final NewGameListener2 listener;
	
	NewGameCallback2(NewGameListener2 listener, GameSession match) {
		this.listener = listener;
		this.match = match;
	}

	/**
	 * A non-null matchId (the game's password) is passed as a flag to the dialog; the time
	 * control and settings strings go into PlayCreator as its count and label.
	 */
	@Override
	public void onGameCreated(StateLink stateLink, Realm realm, World world, String matchId, String selectedSettings, int selectedTimeControl, Seat[] players, GameSetupBase gameOptions, GameConfig gameSetup, GameSettings gameConfig) {
		CreatePlayDialog.show(
			new PlayCreator(this, world, realm, stateLink, matchId, selectedTimeControl, selectedSettings, gameOptions, gameSetup, gameConfig),
			BrineNoApp.getSettings(),
			match,
			matchId != null,
			gameOptions,
			gameSetup
		);
	}

}

/*
 * Holds what is needed to create a multiplayer play once the creation dialog confirms: world,
 * realm, state link and the settings chosen in NewGameCallback2. create shows a progress dialog,
 * then gathers the host account and the world's owner, description and picture. It then asks the
 * listed game session to create the play with PlayCreateCallback. That callback, PlayJoinListener
 * or GameOpenCallback closes the dialog, depending on where the flow ends.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.campaign.Realm;
import com.brineno.app.world.World;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.game.match.view.CreationListener;
import com.elvovex.lib.gear.state.StateLink;

class PlayCreator implements CreationListener {

	final World world;
	final Realm realm;
	final StateLink stateLink;
	/**
	 * Receives NewGameCallback2's matchId, so it is null when the game has none.
	 */
	final String name;
	final int count;
	final String label;
	final GameSetupBase options;
	final GameConfig setup;
	final GameSettings gameConfig;
	/**
	 * Gives access to the game session through listener.match, which create uses to create the
	 * play and PlayCreateCallback uses to join it.
	 */
	final NewGameCallback2 listener;
	
	PlayCreator(
		NewGameCallback2 listener,
		World world,
		Realm realm,
		StateLink stateLink,
		String name,
		int count,
		String label,
		GameSetupBase options,
		GameConfig setup,
		GameSettings gameConfig) {
		this.listener = listener;
		this.world = world;
		this.realm = realm;
		this.stateLink = stateLink;
		this.name = name;
		this.count = count;
		this.label = label;
		this.options = options;
		this.setup = setup;
		this.gameConfig = gameConfig;
	}

	@Override
	public void create() {
		// starting to load...
		OptionMenu progress =  Alerts.showProgress(Messages.translate("creating[i18n]: creating") + "...");

		// collect the world details...
		UserId host = BrineNoApp.getSettings().getManager().getHost().getAccount();
		// Owner name, description and picture are read from the world when create runs, not when
		// the creator is built.
		String owner = world.getOwnerName();
		String ownerDescription = world.getDescription();
		// The picture comes from getPicture, as named.
		Picture2 picture = world.getPicture();

		// create the play
		listener.match.createPlay(new PlayCreateCallback(this, progress), name, host, owner, ownerDescription, picture, count, label, options, setup, gameConfig, world);
	}

}

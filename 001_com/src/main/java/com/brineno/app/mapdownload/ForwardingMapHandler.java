package com.brineno.app.mapdownload;

import com.brineno.app.campaign.Realm;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.game.ai.Seat;

/**
 * Passes every launch straight through to the owner's launcher, so the owner can swap its launcher
 * and this handler follows the change on the next call.
 */
class ForwardingMapHandler implements GameLauncher {
	
	final MenuListener owner;

	ForwardingMapHandler(MenuListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void launch(Realm realm, World world, String mapId, String mapTitle, int turns, Seat[] players, GameSetupBase gameOptions, GameConfig gameSetup, GameSettings config) {
		// Reads owner.loadListener on each call rather than caching it, so a null launcher fails only
		// at launch time.
		owner.loadListener.launch(realm, world, mapId, mapTitle, turns, players, gameOptions, gameSetup, config);
	}
	
}

package com.brineno.app.mapdownload;

import com.brineno.app.campaign.Realm;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.game.setup.GameConfig;
import com.elvovex.lib.gear.game.setup.GameOptions;
import com.elvovex.lib.gear.game.setup.GameSetup;
import com.elvovex.lib.gear.ai.Player;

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
	public void launch(Realm realm, World world, String mapId, String mapTitle, int turns, Player[] players, GameOptions gameOptions, GameSetup gameSetup, GameConfig config) {
		// Reads owner.launcher on each call rather than caching it, so a null launcher fails only
		// at launch time.
		owner.launcher.launch(realm, world, mapId, mapTitle, turns, players, gameOptions, gameSetup, config);
	}
	
}

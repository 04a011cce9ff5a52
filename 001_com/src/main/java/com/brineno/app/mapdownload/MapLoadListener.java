/*
 * A launcher that also receives an onReady signal. It redeclares GameLauncher's launch, which
 * takes the realm, world, map id and title, turn count, seats and setup objects needed to start a
 * game.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.campaign.Realm;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.game.ai.Seat;

public interface MapLoadListener extends GameLauncher {
	
	public void onReady();

	@Override
	public void launch(Realm realm, World world, String mapId, String mapTitle, int turns, Seat[] players, GameSetupBase gameOptions, GameConfig gameSetup, GameSettings config);
	
}

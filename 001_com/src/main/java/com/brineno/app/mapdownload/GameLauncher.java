package com.brineno.app.mapdownload;

import com.brineno.app.campaign.Realm;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.game.ai.Seat;

/**
 * Takes the finished world and starts it. Callers pass nulls for whatever does not apply to the
 * mode.
 */
public interface GameLauncher {

	/**
	 * Launches a game, either a single player, a hotseat, or a networked game.
	 * @param players the game players
	 */
	public void launch(Realm game, World world, String password, String title, int rating, Seat[] players, GameSetupBase options, GameConfig config, GameSettings configSettings);

}

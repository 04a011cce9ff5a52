/*
 * Receives a finished game setup: the state link it came from, plus the realm, world, name,
 * description, difficulty, seats and three option objects. NewGameListener calls it from launch.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.campaign.Realm;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.state.StateLink;
import com.elvovex.lib.gear.competition.format.GameSettings;
import com.elvovex.lib.gear.competition.format.GameSetupBase;
import com.elvovex.lib.gear.competition.format.GameConfig;
import com.elvovex.lib.gear.game.ai.Seat;

public interface NewGameCallback {

	public void onGameCreated(StateLink parent, Realm realm, World world, String name, String description, int difficulty, Seat[] playerData, GameSetupBase activeOptions, GameConfig setup, GameSettings config);

}

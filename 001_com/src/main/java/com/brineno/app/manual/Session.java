package com.brineno.app.manual;

import com.brineno.app.campaign.Realm;
import com.elvovex.lib.gear.game.director.GearServer;

/**
 * The game's side of a player session (extended by ai.GameSession): the realm (the scenario's
 * content: nation, estate and unit looks, melodies...) the session plays.
 */
public interface Session {

	/**
	 * The realm this session plays; both sessions (GameScreen, GameScreen2) return the realm they
	 * were opened with.
	 */
	public Realm getSettings();

	/**
	 * The world the session plays (the same as the player session's getWorld()).
	 */
	public GearServer getWorld();

}

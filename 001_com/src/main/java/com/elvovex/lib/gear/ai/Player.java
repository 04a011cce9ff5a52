/*
 * Pairs an account with a stage picture. Each factory builds the account or takes a given one,
 * then replaces the account's group with a PlayerProxy. That proxy keeps the previous group as its
 * fallback, so drawing goes through the player while the old picture stays reachable. Equality,
 * hashing and toString follow the account; the key is the account's user id.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;

public final class Player implements Keyed {
	
	public static final AbstractSerializer serializer = new PlayerSerializer();
	
	Account actor;
	Picture2 stage;
	
	Player() {
	}
	
	public static Player createDefault() {
		return create(com.elvovex.lib.gear.game.ai.Player.defaultPlayer());
	}
	
	public static Player create(com.elvovex.lib.gear.game.ai.Player info) {
		return createIndexed(info, 0);
	}
	
	/**
	 * order goes to HumanPlayer.createHuman; create always passes 0.
	 */
	public static Player createIndexed(com.elvovex.lib.gear.game.ai.Player info, int order) {
		Player result = new Player();
		
		result.actor = HumanPlayer.createHuman(order, info.getName());
		result.actor.setRegion(info.getBadge());
		result.actor.setIcon(info.getRating());
		// Must come after the account exists, because the proxy takes the account's current group
		// as its fallback.
		result.actor.setGroup(new PlayerProxy(result, result.actor.getGroup()));
		
		result.stage = info.getResource();
		
		return result;
	}
	
	@Deprecated
	public static Player wrap(Account actor) {
		Player result = new Player();
		
		result.actor = actor;
		result.actor.setGroup(new PlayerProxy(result, result.actor.getGroup()));
		
		// Wrapped players have no stage, so getStage returns null and PlayerDelegate draws its
		// fallback.
		result.stage = null;
		
		return result;
	}
	
	public UserId getProfile() {
		return actor.getUser();
	}
	
	public Account getActor() {
		return actor;
	}
	
	public Picture2 getStage() {
		return stage;
	}

	@Override
	public int hashCode() {
		return actor.hashCode();
	}
	
	@Override
	public boolean equals(Object object) {
		if (object instanceof Player) {
			Player other = (Player)object;
			return this.actor.equals(other.actor);
		}
		return false;
	}
	
	@Override
	public String toString() {
		return actor.toString();
	}
	
	@Override
	public Key getKey() {
		return getProfile();
	}
	
}

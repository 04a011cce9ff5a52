/*
 * Builds and carries out a cease-fire between two living players. create checks the request
 * against the live world and returns null if any check fails; otherwise it returns a message that
 * holds only the two player keys and two bonus amounts. onApply does nothing, so all state change
 * waits for onNotify. onNotify turns the keys back into players through the world and calls the
 * static apply, which charges the first player, grants both bonuses and sets CEASE_FIRE in both
 * directions.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.search.Searcher;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.messages.Message;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

public final class CeaseFire extends Message {
	
	// constructors
	
	CeaseFire() {
		// the constructor for deserialization
	}
	
	/**
	 * A failed check returns null instead of throwing, so callers must treat null as a refused
	 * request. The checks run in this order: sender is the first player, both players alive and
	 * distinct, diplomacy on, current relation cancelable, and, with action points on, gold at
	 * least the cost tied to the current relation.
	 */
	public static CeaseFire create(Player notifier,  World world, Searcher searcher, Player firstPlayer, Player secondPlayer, int firstValue, int secondValue) {
		if (!notifier.equals(firstPlayer)) return null;
		if (firstPlayer == null || !firstPlayer.isAlive()) return null;
		if (secondPlayer == null || !secondPlayer.isAlive()) return null;
		if (firstPlayer.equals(secondPlayer)) return null;

		if (!world.getSettings().isDiplomacyEnabled()) return null;
		
		if (!firstPlayer.militaryState.getRelation(secondPlayer).isCancelable()) return null;
		
		if (world.getSettings().isActionPointsEnabled()) {
			// The cost comes from the relation as it stands now, and apply reads the same relation
			// before changing it, so the amount checked here and the amount charged there come
			// from the same lookup.
			if (notifier.getGold() < world.getTiles().getSettings().getCostFor(firstPlayer.militaryState.getRelation(secondPlayer))) return null;
		}
		
		if (firstPlayer.getEconomy().hasPendingRequest(secondPlayer, world.getClock().getTurn())) {
			// a pending request does not block a new one
		}

		CeaseFire m = new CeaseFire();
		m.firstPlayer = firstPlayer.getKey();
		m.secondPlayer = secondPlayer.getKey();
		m.firstValue = firstValue;
		m.secondValue = secondValue;
		return m;
	}


	// instance members

	ByteValue firstPlayer;
	ByteValue secondPlayer;
	int firstValue;
	int secondValue;
	
	@Override
	protected int getTypeId() {
		return 508;
	}
	
	public Player getFirstPlayer(World world) {
		return world.getPlayerByKey(firstPlayer);
	}
	
	public Player getSecondPlayer(World world) {
		return world.getPlayerByKey(secondPlayer);
	}

	public int getFirstValue() {
		return firstValue;
	}

	public int getSecondValue() {
		return secondValue;
	}

	
	/**
	 * The bonus is picked by comparing the player's key with the two stored keys. A null player,
	 * or one that matches neither key, gets 0.
	 */
	public int valueFor(World world, Player player) {
		if (player == null) return 0;
		if (firstPlayer.equals(player.getKey())) {
			return firstValue;
		} if (secondPlayer.equals(player.getKey())) {
			return secondValue;
		} else {
			return 0;
		}
	}
	
	// behavior

	@Override
	protected void onApply(World world) {
		// things will happen in onNotify()
	}

	/**
	 * Order matters here: both the gold charge and the delay read the old relation, so they must
	 * run before setRelation replaces it with CEASE_FIRE.
	 */
	public static void apply(World world, Player firstPlayer, Player secondPlayer, int firstValue, int secondValue) {
		if (world.getSettings().isActionPointsEnabled()) {
			firstPlayer.setGold(firstPlayer.getGold() - world.getTiles().getSettings().getCostFor(firstPlayer.militaryState.getRelation(secondPlayer)));
		}
		
		firstPlayer.addBonus(world, firstValue);
		secondPlayer.addBonus(world, secondValue);

		// change relation and comply
		int delay = -firstPlayer.militaryState.getRelation(secondPlayer).getCancelPenalty();
		firstPlayer.militaryState.setRelation(secondPlayer, Stance.CEASE_FIRE, false);
		firstPlayer.militaryState.setBonus(secondPlayer, delay);
		// The first player's side is set with false and the second player's side with true, so the
		// two directions differ only in that flag.
		secondPlayer.militaryState.setRelation(firstPlayer, Stance.CEASE_FIRE, true);
		secondPlayer.militaryState.setBonus(firstPlayer, delay);
	}

	@Override
	protected void onNotify(World world) {
		apply(world, getFirstPlayer(world), getSecondPlayer(world), getFirstValue(), getSecondValue());
	}
	

	// I/O serialization
	
	public static final AbstractSerializer serializer23 = new CeaseFireSerializer();

}

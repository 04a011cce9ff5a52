/*
 * Checks and carries out a war declaration by one player on another. create returns null if any
 * precondition fails; otherwise it returns a message with two player keys and two bonus amounts.
 * Unlike the cease-fire, the change runs in onApply and onNotify is empty. The static apply
 * charges the fixed declare-war cost, grants the bonuses, sets AT_WAR in both directions and adds
 * the declarer to the target's mission recipients.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.search.Searcher;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.messages.Message;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

public final class DeclareWar extends Message {
	
	// constructors
	
	DeclareWar() {
		// the constructor for deserialization
	}
	
	/**
	 * Besides the identity, liveness and diplomacy checks, the declaration is refused in any of
	 * these cases: the declarer can protect the target, the target is not one of the declarer's
	 * mission recipients, the two are already at war, the current relation is not persistent, or
	 * gold is below the declare-war cost while action points are on.
	 */
	public static DeclareWar create(Player notifier,  World world, Searcher searcher, Player firstPlayer, Player secondPlayer, int firstValue, int secondValue) {
		if (!notifier.equals(firstPlayer)) return null;
		if (firstPlayer == null || !firstPlayer.isAlive()) return null;
		if (secondPlayer == null || !secondPlayer.isAlive()) return null;
		if (firstPlayer.equals(secondPlayer)) return null;

		if (!world.getSettings().isDiplomacyEnabled()) return null;

		if (firstPlayer.militaryState.canProtect(world, secondPlayer)) return null;
		if (!firstPlayer.getMissions().hasRecipient(secondPlayer)) return null;

		if (firstPlayer.militaryState.getRelation(secondPlayer) == Stance.AT_WAR) return null;
		if (!firstPlayer.militaryState.getRelation(secondPlayer).isPersistent()) return null;
		
		if (world.getSettings().isActionPointsEnabled()) {
			if (notifier.getGold() < world.getTiles().getSettings().getDeclareWarCost()) return null;
		}
		
		// A pending request for the current turn blocks a declaration, which returns null here.
		if (firstPlayer.getEconomy().hasPendingRequest(secondPlayer, world.getClock().getTurn())) {
			return null;
		}

		DeclareWar m = new DeclareWar();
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
		return 507;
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
	 * Returns the bonus for whichever stored key matches the player, and 0 for null or for a
	 * player who matches neither key.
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
		apply(world, getFirstPlayer(world), getSecondPlayer(world), getFirstValue(), getSecondValue());
	}

	/**
	 * apply does not repeat create's checks, so anyone calling it directly must have checked them
	 * already. The cost is a fixed setting here and does not depend on the relation.
	 */
	public static void apply(World world, Player firstPlayer, Player secondPlayer, int firstValue, int secondValue) {
		if (world.getSettings().isActionPointsEnabled()) {
			firstPlayer.setGold(firstPlayer.getGold() - world.getTiles().getSettings().getDeclareWarCost());
		}

		firstPlayer.addBonus(world, firstValue);
		secondPlayer.addBonus(world, secondValue);
		
		// change relation and comply
		int delay = 1;
		firstPlayer.militaryState.setRelation(secondPlayer, Stance.AT_WAR, false);
		firstPlayer.militaryState.setBonus(secondPlayer, delay);
		secondPlayer.militaryState.setRelation(firstPlayer, Stance.AT_WAR, true);
		secondPlayer.militaryState.setBonus(firstPlayer, delay);
		// This adds the declarer to the target's recipients, the same kind of link that create
		// required the declarer to already hold toward the target.
		secondPlayer.getMissions().addRecipient(firstPlayer);
	}

	@Override
	protected void onNotify(World world) {
	}
	

	// I/O serialization
	
	public static final AbstractSerializer serializer24 = new DeclareWarSerializer();

}

/*
 * Capture-the-flag objective: one province, kept as a key, must stay with the same owner for
 * minimumTurns turns. setGame and init keep lastOwnerId and ownedSince in step with the province's
 * current owner, restarting ownedSince whenever ownership changes, and both scoreOf overloads turn
 * the turns held so far into a share of minimumTurns. The province is looked up through getGame
 * each time, so the game must be set before apply, init, scoring or description.
 */
package com.brineno.app.objective;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.map.Province;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public final class TradeObjective extends Objective {
		
	static final ObjectSerializer SERIALIZER = new TradeObjectiveSerializer();

	public static final ObjectiveType TYPE = new TradeObjectiveType();
	
	/**
	 * Selectable values for minimumTurns; create itself accepts any positive value.
	 */
	public static final long[] TURN_OPTIONS = new long[] {7L, 8L, 9L, 10L, 12L, 15L, 20L, 25L, 30L, 40L, 50L, 60L, 70L, 80L, 90L, 100L};
	
	ByteValue province;
	long minimumTurns;
	
	/**
	 * Owner key seen at the last setGame or init, null when unowned; ownedSince is the turn that
	 * holding began, or -1 without an owner.
	 */
	ByteValue lastOwnerId;
	long ownedSince;

	TradeObjective() {
	}
	
	public static TradeObjective create(Province territory, long minimumTurns) {
		if (minimumTurns <= 0) {
			throw new RuntimeBootException("Owner minimum turns cannot be <= 0.");
		}
	
		TradeObjective objective = new TradeObjective();
		objective.province = territory.getKey();
		objective.minimumTurns = minimumTurns;
		
		objective.lastOwnerId = null;
		objective.ownedSince = -1L;
		
		return objective;
	}

	@Override
	protected int getTypeId() {
		return 5;
	}

	@Override
	public ObjectiveType getType() {
		return TYPE;
	}
	
	@Override
	public void setGame(World game) {
		super.setGame(game);
		
		// take over the current owner of the province
		if (game != null) {
			// Attaching a game treats the current owner as holding since turn 1; detaching clears
			// the tracking.
			Player lastOwner = getGame().getTiles().findItem(province).getOwner();
			this.lastOwnerId = (lastOwner != null ? lastOwner.getKey() : null);
			this.ownedSince = (lastOwnerId != null ? 1L : -1L);
		} else {
			this.lastOwnerId = null;
			this.ownedSince = -1L;
		}
	}
	
	@Override
	public void apply() throws FullException {
		super.apply();
		
		Province territory = getGame().getTiles().findItem(province);
		if (!territory.isLand()) {
			throw new FullException("Tile " + province.toString() + " cannot be owned.");
		}
	}
	
	@Override
	public void init() {
		super.init();

		Player owner = getGame().getTiles().findItem(province).getOwner();
		ByteValue currentOwner = (owner != null ? owner.getKey() : null);
		// Owners are compared by key, so an unchanged owner keeps its start turn, while any
		// change, including loss to no owner, restarts or clears the count.
		if (lastOwnerId != null && lastOwnerId.equals(currentOwner)) {
			// same owning as before - so no need to change anything
		} else {
			// capturing changed!
			lastOwnerId = currentOwner;
			ownedSince = (owner != null ? getGame().getClock().getTurn() : -1L);
		}
	}
		
	public Province getProvince() {
		return getGame().getTiles().findItem(province);
	}

	public Player getLastOwner() {
		return getGame().getPlayerByKey(lastOwnerId);
	}

	@Override
	protected int scoreOf(World game, Player player) {
		long totalTurns = minimumTurns;
		long currentTurn = 0L;
		if (player.getKey().equals(lastOwnerId)) {
			// Turns held count inclusively, e.g. owned since turn 3 and now turn 7 gives 5, which
			// with minimumTurns 10 scores 500000000.
			currentTurn = (game.getClock() != null ? getGame().getClock().getTurn() : 1L) - ownedSince + 1L;
		}
		return toScore(totalTurns, currentTurn);
	}

	@Override
	protected int scoreOf(World game, Province2 province) {
		long totalTurns = minimumTurns;
		long currentTurn = 0L;
		boolean found = false;
		for (int i = 0; i < province.getUnitCount() && !found; i++) {
			Player p = province.getUnit(i);
			if (p.getKey().equals(lastOwnerId)) {
				found = true;
				currentTurn = (game.getClock() != null ? getGame().getClock().getTurn() : 1L) - ownedSince + 1L;
			}
		}
		return toScore(totalTurns, currentTurn);
	}
	
	private int toScore(long totalTurns, long currentTurn) {
		// calculate score
		long s;
		if (totalTurns > 0L) {
			// e.g. holding minimumTurns or more caps at 10^9, while a non-owner with 0 turns is
			// raised to the player count by the floor below.
			s = 1000000000L * currentTurn / totalTurns;
		} else {
			s = 0L;
		}
		
		// score is kept between count() and 10^9
		if (s < getGame().count()) {
			s = getGame().count();
		} else if (s > 1000000000L) {
			s = 1000000000L;
		}
		
		return (int) s;
	}

	@Override
	public String describeFor(Player player, Locale locale) {
		return Messages.translateInFormat(locale, "CaptureTheFlagGoalDetailedETC[i18n]: Control {0} for {1} turns to win.", 
				getGame().getTiles().findItem(province).getCivPiece().getText(locale), minimumTurns);
	}

}

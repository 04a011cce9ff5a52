/*
 * Defense objective: a fixed list of defender player keys races against the turn limit from the
 * world's rule settings. Defenders score by how far the current turn has advanced towards that
 * limit and everyone else by how much of it remains, so the two sides move in opposite directions.
 * create turns players into keys and getDefender resolves them back through the game, so getGame
 * must be set before lookups, scoring or descriptions.
 */
package com.brineno.app.objective;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.collection.ObjectList;

public final class Ruler extends Objective {
	
	static final ObjectSerializer SERIALIZER = new RulerSerializer();

	public static final ObjectiveType TYPE = new RulerType();
	
	/**
	 * Defender keys from Player.getKey in creation order; create refuses an empty list.
	 */
	ObjectList defenders;
	
	Ruler() {
	}

	public static Ruler create(World game, TeamAssignment settings) {
		
		// choose random defender
		int i = 0;
		// Skips s enabled slots, then the next loop moves to the following enabled one, e.g. with
		// slots 0 and 2 enabled and s = 1, i stops at 1 and is pushed on to 2.
		for (int s = MathUtil.randomInt(settings.countEnabledNations()); s > 0; i++) {
			if (settings.isEnabled(i)) {
				s--;
			}
		}
		for (; !settings.isEnabled(i); i++) {
			// skip disabled players
		}
		
		return Ruler.create(game.getPlayerAt(i));
	}

	public static Ruler create(Player defender) {
		return create(new Player[] {defender});
	}

	public static Ruler create(Player... defenders) {
		if (defenders.length == 0) {
			throw new RuntimeBootException("Defenders list cannot be empty.");
		}
	
		Ruler objective = new Ruler();
		objective.defenders = new ObjectList(defenders.length);
		for (int i = 0; i < defenders.length; i++) {
			objective.defenders.add(defenders[i].getKey());
		}
		
		return objective;
	}

	@Override
	protected int getTypeId() {
		return 6;
	}

	@Override
	public ObjectiveType getType() {
		return TYPE;
	}
	
	@Override
	public void apply() throws FullException {
		// Besides the shared checks the limit must be finite, since timeScore and describeFor use
		// it as the deadline.
		super.apply();
		
		// never unlimited turns
		if (getGame().getSettings().getCache().getRule().isUnlimited()) {
			throw new FullException("Turns cannot be set to unlimited.");
		}
	}
	
	public boolean isDefender(Player player) {
		boolean found = false;
		for (int i = 0; i < defenders.size() && !found; i++) {
			if (player.getKey().equals(defenders.get(i))) {
				found = true;
			}
		}
		return found;
	}
	
	public Player getDefender(int index) {
		return getGame().getPlayerByKey((ByteValue) defenders.get(index));
	}
	
	public int getDefenderCount() {
		return defenders.size();
	}
		
	@Override
	protected int scoreOf(World game, Player player) {
		return timeScore(isDefender(player));
	}

	@Override
	protected int scoreOf(World game, Province2 province) {
		boolean isDefending = false;
		// A province counts as defending as soon as any one of its units is a defender.
		for (int i = 0; i < province.getUnitCount() && !isDefending; i++) {
			if (isDefender(province.getUnit(i))) {
				isDefending = true;
			}
		}
		return timeScore(isDefending);
	}

	private int timeScore(boolean isDefending) {
		// Without a clock the game counts as turn 1.
		long currentTurn = (getGame().getClock() != null ? getGame().getClock().getTurn() : 1L);
		long deadlineTurn = getGame().getSettings().getCache().getRule().getLimit();
		
		int score;
		if (isDefending) {
			// e.g. turn 5 of a 20-turn limit gives defenders 250000000 and attackers (20 - 5) / 20
			// = 750000000; the floor of 1 keeps attackers at 1 once the deadline is reached.
			score = (int) (1000000000L * currentTurn / deadlineTurn);
			if (score < 1)  {
				score = 1;
			}
		} else {
			score = (int) (1000000000L * (deadlineTurn - currentTurn) / deadlineTurn);
			if (score < 1)  {
				score = 1;
			}
		}
		return score;
	}

	@Override
	public String describeFor(Player player, Locale locale) {
		String names = "";
		for (int i = 0; i < getDefenderCount(); i++) {
			if (i > 0) {
				names += ", ";
			}
			names += Messages.translateFormat(getDefender(i).getDisplayName(locale));
		}
		long deadlineTurn = getGame().getSettings().getCache().getRule().getLimit();
		// A null player gets the neutral text, a defender the survival goal, anyone else the
		// elimination goal.
		if (player == null) {
			return Messages.translateInFormat(locale, "DefenderXNeedToSurviveForYturns[i18n]: Defenders ({0}) need to survive until turn {1} to win.", names, deadlineTurn);
		} else if (isDefender(player)) {
			return Messages.translateInFormat(locale, "YouXNeedToSurviveForYturns[i18n]: You ({0}) need to survive until turn {1} to win.", names, deadlineTurn);
		} else {
			return Messages.translateInFormat(locale, "YouXNeedToEliminateDefenderBytTurnYToWin[i18n]: You need to eliminate the defenders ({0}) by turn {1} or earlier to win.", names, deadlineTurn);
		}
	}

}

package com.brineno.app.objective;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.locale.Locale;

/**
 * The objective (victory condition) of a game. Scores are in units of 10^-9: 10^9 points are
 * full victory.
 */
public abstract class Objective {

	/** Writes the type id, then the objective with the serializer of its class. */
	public static final ObjectSerializer SERIALIZER = new ObjectiveSerializer();

	/** Points that equal full victory. */
	static final int VICTORY_POINTS = 1000000000;

	World game;

	protected Objective() {
	}

	/** The default objective for a new game: supremacy. */
	public static Objective create() {
		return ConquestObjective.create();
	}

	/** The id saved ahead of the objective's data (see ObjectiveSerializer). */
	protected abstract int getTypeId();

	public abstract ObjectiveType getType();

	public World getGame() {
		return game;
	}

	/** Attaches the objective to a world (null detaches it). */
	public void setGame(World game) {
		this.game = game;
	}

	/**
	 * Checks that the attached world can be played with this objective.
	 */
	public void apply() throws FullException {
		getType().apply(game);
	}

	/**
	 * Brings the objective's own tracking up to date with the world; nothing by default.
	 */
	public void init() {
	}

	/** The score of a player alone, 1..10^9. */
	protected abstract int scoreOf(World game, Player player);

	/** The score of a team (a player's capital group), 1..10^9. */
	protected abstract int scoreOf(World game, Province2 province);

	/** The goal explained to the given player (null: to an observer). */
	public abstract String describeFor(Player player, Locale locale);

	/**
	 * Fills in the victory points of a player. A player in a team scores the team's points, with
	 * its own score as the bonus that orders the team members; a player alone scores its own.
	 */
	public void evaluateNation(Player player, VictoryPoints points) {
		int own = scoreOf(game, player);
		Province2 team = player.getCapital();
		if (team != null) {
			points.setTotalPoints(scoreOf(game, team));
		} else {
			points.setTotalPoints(own);
		}
		points.setBonusPoints(own);
	}

	/** True if a player has reached full victory. */
	public boolean isWon() {
		VictoryPoints points = VictoryPoints.create();
		for (int i = 0; i < game.count(); i++) {
			evaluateNation(game.getPlayerAt(i), points);
			if (points.getTotalPoints() >= VICTORY_POINTS) {
				return true;
			}
		}
		return false;
	}

}

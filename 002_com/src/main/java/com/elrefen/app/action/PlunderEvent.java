/*
 * Builds and applies a random plunder event for one nation. create rolls against the overlay's
 * plunder chance and drops nations that are dead or at the ranking threshold. It then picks an
 * enabled, playable scenario at random and collects every vacant tile that the scenario accepts
 * which the nation owns, or occupies beside water, choosing one of them. The packet keeps only ids
 * and that position; onFinish resolves the ids against the game and spawns the unit there.
 */
package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Overlay;
import com.elrefen.app.board.Tile;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.board2.GroundLevel;
import com.elrefen.app.engine.game.board.terrain.geo.Position;
import com.elrefen.app.engine.game.board.terrain.geo.Terrain;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.rules.Ranking;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.base.util.id.ObjectId;

import java.util.ArrayList;
import java.util.List;

public final class PlunderEvent extends Packet {

	/* some factory and serialization methods */
	
	public static PlunderEvent create(Game2 game, Nation source) {
		// check if should generate event
		Overlay overlay = game.getBoard().getOverlay();
		// Draws 0 to 9999, so a chance of 250 fires about 2.5% of the time, and a chance of 0
		// never fires.
		if (game.getRandom().nextInt(10000) < overlay.getPlunderChance()) {
			// get the ranking, if any
			Ranking league = null;
			if (game.getSettings().hasRanking()) league = Ranking.create(game.getRankingSource());
			
			Scenario ruin = null;
			Position position = null;
			
			// Rejection works by nulling source; each later stage checks it, and the method falls
			// through to return null.
			if (!source.isAlive()) {
				// invalid
				source = null;
			}
			else if ((league != null) && league.meetsThreshold(source, game)) {
				// nation hit the ranking threshold
				source = null;
			}
			
			// select a random ruin
			if (source != null) {
				// Capped at 1000 draws, so a game with no enabled, playable scenario ends with
				// ruin still null.
				for (int i = 0; ruin == null && i < 1000; i++) {
					ruin = game.getScenarioAt(game.getRandom().nextInt(game.getScenarioCount()));
					// must be enabled and playable
					if (!ruin.isEnabled() || !ruin.isPlayable()) {
						ruin = null;
					}
				}
				// got one? if yes, find a good position...
				if (ruin != null) {
					// A null terrain accepts any improvement kind in the check below.
					Terrain terrain = ruin.getRequirement().getTerrain();
					List<Position> candidates = new ArrayList<Position>(64);
					Board board = game.getBoard();
					int width = board.getWidth();
					int height = board.getHeight();
					for (int y = 0; y < height; y++) {
						for (int x = 0; x < width; x++) {
							Tile tile = board.tileAt(x, y); 
							if (ruin.getRule().accepts(game, tile)) {
								// check terrain
								if ((terrain == null) || terrain.equals(tile.getImprovementKind())) {
									// check location
									if (
											(tile.hasOwner() && tile.getOwner().equals(source)) ||
											(board.isNearWater(x, y) && source.equals(board.actorAt(x, y)))
										) {
										// check vacant (all slots empty)
										boolean vacant = true;
										// A tile is vacant only if every GroundLevel slot is
										// empty.
										for (int g = 0; g < GroundLevel.getValues().length; g++) {
											if (tile.getSlot(GroundLevel.getValues()[g]) != null) vacant = false;
										}
										if (vacant) {
											// this is a good position, add to candidates
											candidates.add(tile.getCoordinates());
										}
									}
								}
							}
						}
					}
					// select a random candidate position
					if (candidates.size() > 0) {
						position = candidates.get(game.getRandom().nextInt(candidates.size()));
					}
				}
				// check if found a position
				if (position == null) {
					// Having no ruin or no candidate tile means there is no event.
					source = null;
				}
			}
			
			
			// create the plunder packet
			if (source != null) {
				// ruin and position are non-null here, because source survives only when a
				// position was found inside the ruin branch.
				PlunderEvent event = new PlunderEvent();
				event.source = source.getId();
				// owner holds the current player's id; onFinish spawns the unit under it and then
				// hands the assignment to source.
				event.owner = game.getCurrentPlayer();
				event.place = ruin.getId();
				event.reward = position;
				return event;
			}
		}
		return null;
	}
	
	public static final AbstractSerializer SERIALIZER = new PlunderEventSerializer();
	
	
	/* attributes */
	
	ObjectId source;
	ObjectId owner;
	ObjectId place;
	Position reward;
	
	/* getters/setters */

	public Nation getSource(Game2 game) { return game.getNation(source); }

	public Scenario getPlace(Game2 game) { return game.getScenario(place); }

	public Position getReward() { return reward; }
	
	/* packet business logic */

	@Override
	protected int getType() {
		// Type 913 sets this packet apart from the sibling events, which use 909 to 912.
		return 913;
	}

	@Override
	protected void onUpdate(Game2 game) {
		// do nothing
	}

	@Override
	protected void onFinish(Game2 game) {
		final Nation source = getSource(game);
		final Unit2 plunder = game.spawnUnit(owner, getPlace(game), reward.getX(), reward.getY());
		
		// The assignment owner is set after spawning, so the new unit ends up tied to the source
		// nation.
		plunder.getAssignment().setOwner(source);
	}

}

package com.elrefen.app.action;

import com.elrefen.app.savegame.Game2;
import com.elrefen.app.board.Board;
import com.elrefen.app.board.Overlay;
import com.elrefen.app.board.Tile;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.board.nation.stats.Statistics;
import com.elrefen.app.engine.game.board.terrain.geo.Position;
import com.elrefen.app.graphics.aspect.Scenario;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.rules.Ranking;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.util.id.ObjectId;

/**
 * Event that spawns a unit of a chosen scenario near one of the source nation's units; create
 * returns null whenever no event should happen.
 */
public final class RaidEvent extends Packet {

	/* some factory and serialization methods */
	
	public static RaidEvent create(Game2 game, Nation source) {
		// check if should generate event
		Overlay overlay = game.getBoard().getOverlay();
		// Chance is in hundredths of a percent, as in the other events.
		if (game.getRandom().nextInt(10000) < overlay.getRaidChance()) {
			// get the ranking, if any
			Ranking league = null;
			if (game.getSettings().hasRanking()) league = Ranking.create(game.getRankingSource());
			
			Scenario type = null;
			Position position = null;
			
			if (!source.isAlive()) {
				// invalid
				source = null;
			}
			else if ((league != null) && league.meetsThreshold(source, game)) {
				// nation hit the ranking threshold
				source = null;
			}
			
			// select a random unit type based on its nation
			if (source != null) {
				// Bounded retry: at most 1000 draws for an enabled, inhabited scenario whose
				// government the nation allows.
				for (int i = 0; type == null && i < 1000; i++) {
					type = game.getScenarioAt(game.getRandom().nextInt(game.getScenarioCount()));
					// must be enabled and inhabited
					if (type.isEnabled() && type.isInhabited()) {
						// is this government allowed by the nation?
						if (!source.allowsGovernment(type.getRequirement().getGovernment())) {
							type = null;
						}
					} else {
						type = null;
					}
				}
				// got one? if yes, find a good position...
				if (type != null) {
					int total = source.getCityCount(game);
					// The unit index is drawn from the city count; no city means no pick.
					if (total > 0) {
						// pick a random unit of the nation
						Unit2 choice = null;
						// At most 100 tries; under a strict rule only units standing on water
						// qualify.
						for (int t = 0; choice == null && t < 100; t++) {
							choice = Statistics.getUnit(game, source, game.getRandom().nextInt(total));
							// strict rule needs a unit on water
							if (type.getRule().isStrict() && !choice.getLocation().getTerrain().isWater()) {
								// try again
								choice = null;
							}
						}
						// got a unit? find position...
						if (choice != null) {
							Board board = game.getBoard();
							// get 7 by 7 position around...
							int cx = choice.getLocation().getPosition().getX();
							int cy = choice.getLocation().getPosition().getY();
							for (int i = 0; position == null && i < 100; i++) {
								// nextInt(7)-3 gives an offset of -3 to +3, a 7 by 7 square
								// centred on the unit.
								int x = cx + game.getRandom().nextInt(7)-3;
								int y = cy + game.getRandom().nextInt(7)-3;
								// Offsets can leave the board near edges, so the bounds check must
								// come before tileAt.
								if (board.isInside(x, y)) {
									Tile tile = board.tileAt(x, y);
									if (!tile.hasAnySlot() && type.getRule().accepts(game, tile)) {
										// on land, only tiles owned by the nation
										if (!tile.isLand() || source.equals(tile.getOwner())) {
											position = tile.getCoordinates();
										}
									}
								}
							}
						}
					}
				}
				// check if found a position
				if (position == null) {
					source = null;
				}
			}
			
			
			// create the raid packet
			if (source != null) {
				RaidEvent event = new RaidEvent();
				event.source = source.getId();
				event.owner = game.getCurrentPlayer();
				// type is non-null here, since a null type leaves position null and clears source.
				event.place = type.getId();
				event.reward = position;
				return event;
			}
		}
		return null;
	}
	
	public static final ObjectCodec SERIALIZER = new RaidEventSerializer();
	
	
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
		// Packet type id; it must differ from the ids of the sibling events.
		return 912;
	}

	@Override
	protected void onUpdate(Game2 game) {
		// do nothing
	}

	@Override
	protected void onFinish(Game2 game) {
		final Nation source = getSource(game);
		final Unit2 unit = game.spawnUnit(owner, getPlace(game), reward.getX(), reward.getY());
		
		unit.getAssignment().setOwner(source);
	}

}

package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.analysis.UnitStats;
import com.brineno.app.map.MapSettings;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.brineno.app.search.Searcher;
import com.brineno.app.objective.ConquestObjective;
import com.brineno.app.objective.OccupationObjective;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.messages.Message;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;

import java.util.Comparator;

/**
 * Message that moves a doomed player's holdings to its successor; create picks at most one player
 * per call, the first found in player order.
 */
public final class Revolt extends Message {

	// codec
	public static final AbstractSerializer SERIALIZER = new RevoltSerializer();
	
	private static final Comparator ORDER = new ArmyStrengthComparator();
	
	// parts
	
	ByteValue region;
	int transferCount;
	ByteValue owner;
	
	// construction
	
	Revolt() {
	}
	
	/** Creates a new revolt message or returns null if no player revolts. */
	public static Revolt create(World world, Searcher searcher) {
		// only in turn-based
		if (!world.getSettings().isTurnBased()) return null;
		// only for FoG
		if (!world.getSettings().isFogOfWar()) return null;
		// only for Conquest
		if (!(world.getObjective() instanceof ConquestObjective || world.getObjective() instanceof OccupationObjective)) return null;
		
		// find hopeless player
		Player hopeless = null;
		int bonus = 0;
		int threshold = 3;
		for (int i=0; i<world.count(); i++) {
			Player player = world.getPlayerAt(i);
			
			// player alive?
			if (player.isAlive()) {
				// about to die or got wiped?
				boolean lowStrength;
				// A set successor alone marks the player as low strength, whatever its cached
				// strength.
				if (player.getSuccessor() != null) {
					// about to die
					lowStrength = true;
				} else if (world.getSettings().isStrengthFallback()) {
					// got wiped?
					int strength = player.getCachedStrength(world);
					lowStrength = strength <= 0;
				} else {
					lowStrength = false;
				}
				
				if (lowStrength) {
					// player's income low/dead enough to revolt?
					int income = player.getCachedIncome(world);
					// Negative income never qualifies, even for a player about to die.
					if (income >= 0) {
						boolean revoltEnough;
                        // Below the threshold the player revolts only if it still owns a province
                        // with cities and resources that passes the visibility check.
                        if (income < threshold) {
                            // low income -> we do have to find a place the player can revolt at
                            revoltEnough = false;
                            for (int j=0; j<world.getPieceListTotal(); j++) {
                                Snapshot snapshot = world.getPieceSnapshot(j);
                                if (!snapshot.hasBattle || !snapshot.hasOwnership) continue;

                                // own province/army?
                                if (!player.equals(snapshot.ownership.getOwner())) continue;

                                // only "visible" provinces
                                if (world.getSettings().isAllModes() || world.getSettings().isFriendlyOnly() && snapshot.map.getLocation().isLand()) {
                                    // found a place to revolt
                                    revoltEnough = true;
                                    break;
                                }
                            }
                        } else {
							// enough income to fund a revolt
							revoltEnough = true;
						}
						// Only the first qualifying player is chosen; the loop stops here, so
						// later players wait for another call.
						if (revoltEnough) {
							hopeless = player;
							// Bonus is 18% of income, rounded down; e.g. income 20 gives 3. The
							// next line lifts it to at least 1 once income is 3 or more.
							bonus = income * 18 / 100;
							if (bonus == 0 && income >= 3) bonus = 1;
							break;
						}
					}
				}
			}
		}

		// find a player about to revolt?
		if (hopeless != null) {
			// create the revolt message
			Revolt revolt = new Revolt();
			revolt.region = hopeless.getKey();
			revolt.transferCount = bonus;
			// The id is reserved at creation so every receiver builds the new capital under the
			// same key.
			revolt.owner = world.getNextTileId();
			return revolt;
		}
		return null;
	}
	
	// getters
	
	@Override
	protected int getTypeId() {
		return 919;
	}

	public Player getRegion(World world) {
		return world.getPlayerByKey(region);
	}
	
	/**
	 * Returns 75% of positive cash, rounded down; e.g. 10 cash gives 7. Zero or negative cash
	 * gives 0.
	 */
	public int getRecovery(World world) {
		Player player = getRegion(world);
		return player.getCash() > 0 ? player.getCash() * 75 / 100 : 0;
	}
	
	// relation bonus on revolting
	public int relationBonus(World world, Player to) {
		// no player, no bonus
		if (to == null) return 0;

		// check relations to other players
		MapSettings rules = world.getTiles().getSettings();
		Player player = getRegion(world);
		// The revolting player itself never gets a bonus.
		if (!player.equals(to)) {
			// get relation with player
			Stance relation = to.militaryState.getRelation(player);
			if (relation == Stance.ALLIANCE) {
				return rules.getAllianceBonus();
			} else if (relation == Stance.PROTECTOR) {
				return rules.getProtectorBonus();
			} else if (relation == Stance.PROTECTORATE) {
				return rules.getProtectorateBonus();
			} else if (relation == Stance.AT_WAR) {
				// The bonus for capturing an enemy yourself is added only when the related player
				// is the revolting player's own successor.
				return rules.getWarBonus() + (to.equals(player.getSuccessor()) ? rules.getEnemyCaptureYourself() : 0);
			} else {
				return 0; // nothing
			}
		}

		return 0; // nothing
	}
	
	// actions
	
	@Override
	protected void onApply(World world) {
	}
	
	@Override
	protected void onNotify(World world) {
		Player player = getRegion(world);
		Player successor = player.getSuccessor();
		
		// adjust cash
		int recovery = getRecovery(world); 
		if (recovery > 0) {
			// give to successor (if exists)
			if (successor != null) successor.setCash(successor.getCash() + recovery);
			// Cash is taken from the player even when there is no successor to receive it.
			player.setCash(player.getCash() - recovery);
		}
		
		// update all people's bonus
		for (int i=0; i<world.count(); i++) {
			Player other = world.getPlayerAt(i);
			if (!player.equals(other)) other.addBonus(world, relationBonus(world, other));
		}
		
		// player exhausted
		player.setGold(0);
        
		// change player's protectorate & protector with normal alliances/relations 
		if (successor != null) {
			// player's ally:
			Player ally = player.militaryState.getProtector();
			if (ally != null) {
				// clear between player and its ally
				player.militaryState.setRelation(ally, Stance.NEUTRAL, false);
				player.militaryState.setBonus(ally, 0);
				ally.militaryState.setRelation(player, Stance.NEUTRAL, false);
				ally.militaryState.setBonus(player, 0);
			}
			// successor is the protector of player:
			player.militaryState.setRelation(successor, Stance.PROTECTOR, true);
			player.militaryState.setBonus(successor, 0);
			// now also the successor is the protectorate of player
			successor.militaryState.setRelation(player, Stance.PROTECTORATE, false);
			successor.militaryState.setBonus(player, 0);

			// make peace with the successor's allies (if enabled)
	        if (world.getSettings().isProtectorPeace()) {
				// check all players the revolted player is at war with
				for (int i=0; i<world.count(); i++) {
					Player other = world.getPlayerAt(i);
					// not player and player is at war with other and
					// revolt successor is the ally of other
					if (!player.equals(other) && (player.militaryState.getRelation(other) == Stance.AT_WAR &&
					    successor.equals(other.militaryState.getProtector()))) {
			            // get rid of being at war with our new protector's ally...
						player.militaryState.setRelation(other, Stance.NEUTRAL, false);
						player.militaryState.setBonus(other, 0);
						other.militaryState.setRelation(player, Stance.NEUTRAL, false);
						other.militaryState.setBonus(player, 0);
					}
				}
			}
		}
		
		// adjust map
		if (transferCount == 0) {
			// how much population does the new capital have?
			int total = 0;
			int largestValue = Integer.MIN_VALUE;
			Snapshot largest = null;
			for (int j=0; j<world.getPieceListTotal(); j++) {
				Snapshot snapshot = world.getPieceSnapshot(j);
				if (!snapshot.hasBattle || !snapshot.hasOwnership) continue;
	
				// own province/army?
				if (!player.equals(snapshot.ownership.getOwner())) continue;
				
				int value = snapshot.troops.getValue();
				total += value;

				// only "visible" provinces
				if (world.getSettings().isAllModes() || world.getSettings().isFriendlyOnly() && snapshot.map.getLocation().isLand()) {
					// biggest town?
					if (value > largestValue) {
						largestValue = value;
						largest = snapshot;
					}
				}
			}

			// New population is 1 + 50% of the largest city + 25% of the rest; e.g. largest 40 and
			// total 60 give 1 + 20 + 5 = 26.
			int largestMod = largestValue * 50 / 100;
			int restValue = total - largestValue;
			restValue = restValue * 25 / 100;

			int revoltPop = 1 + largestMod + restValue;
			if (revoltPop < 1) revoltPop = 1;

			// rebuild our empire with one city center
			largest.ownership.setCommando(true);
			largest.troops.setValue(revoltPop);
			int j = 0;
			while (j < world.getPieceListTotal()) {
				Snapshot snapshot = world.getPieceSnapshot(j);
		
				// Compared by reference so only this exact snapshot is kept.
				if (snapshot == largest) {
					// skip the biggest town
					j++;
				} else {
					// it's those provinces owned by us
					if (!snapshot.hasOwnership || !player.equals(snapshot.ownership.getOwner())) {
						// already caught province or not in our empire
						j++;
					} else {		
						// j is not advanced after a removal, since the next snapshot has moved
						// into slot j.
						if (snapshot.hasMovement) {
							// remove all cities
							world.removePiece(snapshot);
							// not j++ as we removed one item
						} else {
							// change owner to successor
							if (!snapshot.detection.isEmpty()) snapshot.ownership.setOwner(successor);
							// contesting get's lost!
							if (snapshot.hasCivilization) {
								snapshot.ownership.setTurnCount(0);
								snapshot.province.resetCooldowns();
							}
							
							j++;
						}
					}
				}
			}

			// hand all of the player's provinces over to the successor
			MapState map = world.getTiles();
			for (int k=0; k<map.getItemCount(); k++) {
				Province province = map.getItem(k);
				if (player.equals(province.getOwner())) {
					province.setOwner(successor);
	                if (province.hasCivPiece()) {
	                	// what's left is transfered
	                    province.getCivPiece().ownership.setTurnCount(0);
                        province.getCivPiece().province.resetCooldowns();
	                }
				}
			}
		} else {
			// get all player's armies
			MapState map = world.getTiles();
			// The list is sized from the cached total only as a capacity hint; its contents come
			// from the scan below.
			ObjectList army = new ObjectList(player.getCachedTotal(world));
			for (int i=0; i<map.getItemCount(); i++) {
				Province province = map.getItem(i);
				
				if (province.hasCivPiece() && player.equals(province.getOwner())) {
					army.add(province);
				}
			}
			// order by strength
			army.sort(ORDER);
			
			// go through ordered army list from strongest to weakest and keep the strongest
			for (int i=0; i<army.size(); i++) {
				Province province = (Province)army.get(i);
				// The strongest transferCount armies stay with the player, the rest go to the
				// successor.
				if (i < transferCount) {
					// stay with current owner
				} else {
					// change owner to successor
					province.setOwner(successor);
					// contesting breaks?
	                if (province.hasCivPiece()) {
	                	// what's left is transfered
	                    province.getCivPiece().ownership.setTurnCount(0);
	                    province.getCivPiece().province.resetCooldowns();
	                }
				}
			}

			// remove the player's buildings
			int j = 0;
			while (j < world.getPieceListTotal()) {
				Snapshot snapshot = world.getPieceSnapshot(j);

				// only in there where we do have something (not caught yet)
				if (!snapshot.hasOwnership || !player.equals(snapshot.ownership.getOwner())) {
					// nothing to care
					j++;
				} else {
					// only hand over what the player's map data doesn't own
					if (!snapshot.map.getLocation().isOwner(player)) {
						if (snapshot.hasMovement) {
							// remove all custom cities
							world.removePiece(snapshot);
							// not j++ as we removed one item
						} else {
							// change owner to successor
							if (!snapshot.detection.isEmpty()) snapshot.ownership.setOwner(successor);
							// contesting get's lost!
							if (snapshot.hasCivilization) {
								snapshot.ownership.setTurnCount(0);
								snapshot.province.resetCooldowns();
							}

							j++;
						}
					} else {
						// population shrinks to 30/70 in revolts...
						if (snapshot.hasMovement && snapshot.hasBattle) {
							// Population keeps 30/70 of its value, rounded down but never below 1;
							// e.g. 14 becomes 6.
							int pop = snapshot.troops.getValue() * 30 / 70;
							if (pop < 1) pop = 1;
							snapshot.troops.setValue(pop);
						}

						// take care of the next one
						j++;
					}
				}
			}

			// create the new Revolt capital
			if (army.size() > 0) {
				Province capital = (Province)army.get(0);
				SnapshotData capitalData = UnitStats.findSnapshotData(world, player);
				Snapshot snapshot = world.addSnapshot(owner, capitalData, capital);
				snapshot.troops.setValue(1);
				snapshot.ownership.setCommando(true);
			}
		}
		
		// delete back info of player
		player.setSuccessor(null);
	}
}

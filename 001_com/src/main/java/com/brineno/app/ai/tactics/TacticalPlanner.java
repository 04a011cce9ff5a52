package com.brineno.app.ai.tactics;

import com.brineno.app.core.logic.ai.planner.AiContext;
import com.brineno.app.world.World;
import com.brineno.app.map.Province;
import com.brineno.app.core.model.map.TileMap;
import com.brineno.app.state.Snapshot;
import com.brineno.app.core.model.piece.PieceType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.core.model.player.PlayerStats;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.core.model.player.army.ArmyChoice;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.game.ai.AiLevel;

import java.util.Comparator;

/**
 * Implements the 'plan turn' tactics AI level.
 *
 */
public final class TacticalPlanner {

	/** Orders the ranked targets. */
	private static final Comparator scoreOrder = new EntryComparator();
	
	/** Plans a full turn. */
	public static void planTurn(AiContext context) {
		// simplify our data access
		World world = context.getWorld();
		TileMap map = world.getTileMap();
		Player owner = context.getPlayer();
		
		// get number of AT_WAR diplo here to use for planning
		int numWar = owner.militaryState.countRelations(Stance.AT_WAR);
		
		// get the army type this player buys
		PieceType ownerStat = ArmyChoice.getUnitType(world, owner);
		
		// determine income
		context.getAreaAnalysis().update(context);
		PlayerStats stat = PlayerStats.of(world, owner);
		// Net income from the player's own revenue and expenses, with the separately reported
		// other revenue and other expenses taken out.
		int gainCP = stat.getRevenue() - stat.getExpenses() - (stat.getOtherRevenue() - stat.getOtherExpenses());
		
		// count tiles at or beyond the front
		int numWinter = 0;
		int numOccupiedOrMore = 0;
		for (int i=0; i<map.size(); i++) {
			int score = context.getAreaAnalysis().getFrontDistance(i);
			// A front distance of zero marks a front tile and negative values lie beyond it, so
			// numWinter counts both while numOccupiedOrMore counts only zero.
			if (score <= 0) {
				numWinter++;
				if (score == 0) {
					numOccupiedOrMore++;
				}
			}
		}
		
		// calculate our budget
		int choiceBudget = owner.getCash() - 10; // buffer of 10
		// limit spending if there is a lot of money
		if (choiceBudget>=50) {
			// Spending is capped at 80% once the budget reaches 50, so a budget of 60 becomes 48
			// and some money is kept for later turns.
			choiceBudget = (choiceBudget*80)/100;
		}
		int winterBudgetMA; // units we can afford to buy
		int buildingMoneyRatio; // units we should shed to cover a deficit
		if (choiceBudget>0) {
			// The cost is asked for 1000 units and scaled back to keep integer precision. A budget
			// of 48 with 4000 per 1000 units gives 12 affordable units.
			winterBudgetMA = (choiceBudget*1000)/ownerStat.purchase.getCost(world.getDate(), 1000);
			buildingMoneyRatio = 0;
		} else {
			winterBudgetMA = 0;
			// A negative budget is turned into the number of units whose upkeep matches the
			// shortfall. The purchase budget stays zero in that case.
			buildingMoneyRatio = (-choiceBudget*1000)/ownerStat.upkeep.getCost(world.getDate(), 1000);
		}
		
		// count our military strength
		int numMA = 0;
		for (int i=0; i<world.getPieceListTotal(); i++) {
			Snapshot piece = world.getPieceSnapshot(i);
			if (piece.hasBuildings && piece.military && piece.scoreboard.isOwnedBy(owner)) {
				numMA+=piece.strength.get();
			}
		}
		int positiveGainCP = gainCP>=0 ? gainCP : 0;
		int winterReserveMA = 10; // started with a small MA amount
		if (numWinter>=2) {
			// The reserve grows only with at least two tiles at or beyond the front. It adds 5% of
			// the income measured in upkeep units and 3% of total mobile military strength.
			winterReserveMA += ((positiveGainCP*1000)/ownerStat.upkeep.getCost(world.getDate(), 1000))*5/100 + (numMA*3)/100;
		}
		for (int i=0; i<world.getPieceListTotal(); i++) {
			Snapshot piece = world.getPieceSnapshot(i);
			if (piece.hasBuildings && piece.military && piece.scoreboard.isCommando() && piece.scoreboard.isOwnedBy(owner)) {
				// Only the first owned leader found is checked. If it holds more than twice the
				// reserve, the reserve grows by half, so 20 becomes 30 against a leader of 45.
				if (piece.strength.get()>((200*winterReserveMA)/100)) { // compare with a leader with 200 MA
					winterReserveMA=(150*winterReserveMA)/100; // +50% reserve
				}
				break; // only the first leader counts
			}
		}
		
		// figure out what budget we'll have for tiles on the front
		int budgetBasicWinter = 0;
		if (numOccupiedOrMore>0) {
			// Half of the strength above the reserve, shared among front tiles. This is negative
			// when total strength is below the reserve, and later code uses it as a per-tile
			// minimum and as a size threshold.
			budgetBasicWinter = ((numMA-winterReserveMA)/numOccupiedOrMore)*50/100;
		}
		
		// find the tile with our leader
		Province protectionTile = null;
		for (int i=0; i<map.size(); i++) {
			Province tile = map.get(i);
			if (tile.hasLeader(owner)) {
				protectionTile = tile;
				break;
			}
		}
		
		if (protectionTile!=null) {
			// get *A* commander in the protected tile
			Snapshot commander = null;
			int protectionTileIndex = map.indexOf(protectionTile);
			for (int i=0; i<protectionTile.getPieceCount(); i++) {
				Snapshot piece = protectionTile.getPiece(i);
				if (piece.hasBuildings && piece.scoreboard.isOwnedBy(owner) && piece.scoreboard.isCommando() && !piece.clock.isSelected()) {
					commander = piece;
					break;
				}
			}
			
			// Lower is better. Front distance weighs ten times as much as threat, so tiles further
			// toward or past the front win.
			int protectionScore = 10*context.getAreaAnalysis().getFrontDistance(protectionTileIndex) - 1*context.getAreaAnalysis().getThreat(protectionTileIndex);
			ObjectList range = new ObjectList(50);
			commander.clock.collectReachable(range, context.getPathFinder(), world);
			Province preferredLocation = null;
			// The commander moves only to a tile that scores strictly below its current one. A tie
			// keeps it where it is.
			int preferredLocationScore = protectionScore;
			for (int i=0; i<range.size(); i++) {
				Province tile = (Province) range.get(i);
				// Water tiles count as destinations only when the rules allow naval targets.
				if ((world.getRules().allowsNavalTargets() || !tile.getTerrain().isWater()) && tile!=protectionTile) {
					// get score for this tile
					int index = map.indexOf(tile);
					int score = 10*context.getAreaAnalysis().getFrontDistance(index) - 1*context.getAreaAnalysis().getThreat(index);

					if (score<preferredLocationScore) {
						preferredLocation = tile;
						preferredLocationScore = score;
					}
				}
			}
			
			if (preferredLocation != null) {
				// get path to the preferred location
				Province[] path = commander.clock.findPath(context.getPathFinder(), world, preferredLocation, false);
				if (path!=null) {
					// check surrounding tiles: if enemy/neutral nearby, we go for higher defense
					int defenseBudget = winterReserveMA;
					for (int i=0; i<preferredLocation.getBorderCount(); i++) {
						Province neighborTile = preferredLocation.getNeighbor(i);
						// Half of the neighbour's hostile support is added to its hostile
						// strength. The strongest neighbour sets the escort size, never less than
						// the reserve.
						int neighborTileBudget = neighborTile.getEnemyStrength(owner) + (neighborTile.getHostileSupport(owner)*50)/100; // their strength + 50% of their support
						if (neighborTileBudget>defenseBudget) {
							defenseBudget = neighborTileBudget;
						}
					}
					
					// can't take more than the commander has
					if (defenseBudget>commander.strength.get()) {
						defenseBudget = commander.strength.get();
					}
					
					// crossing between land and water costs extra
					if (protectionTile.getTerrain().isWater()!=preferredLocation.getTerrain().isWater()) {
						int movementCostCommando;
						if (protectionTile.getTerrain().isWater()) {
							movementCostCommando = commander.transport.getDisembarkCost(world.getDate(), defenseBudget);
						} else {
							movementCostCommando = commander.transport.getEmbarkCost(world.getDate(), defenseBudget);
						}
						
						// reduce to what we can afford
						if (movementCostCommando!=0 && movementCostCommando > owner.getCash()) {
							// The budget is scaled to the share of the crossing cost we can pay,
							// minus one. With 30 money, a cost of 60 and a budget of 20, this
							// gives 10 - 1 = 9.
							int alternativeBudget = (owner.getCash()*defenseBudget)/movementCostCommando;
							defenseBudget = alternativeBudget - 1; // keep a one-unit buffer
						}
					}
					
					// move the commander to the preferred location
					if (defenseBudget>0) {
						context.getActions().move(protectionTile, owner, path, defenseBudget, true);
						context.getActions().commit();
					}
				} else {
					if (DebugFlags.isDebug()) {
						Log.debug("AI/Tactical Error: No path for commando movement for " + owner + " and tiles \"" + protectionTile.getArea().getName() + "\" --> \"" + preferredLocation.getArea().getName() + "\".");
					}
				}
			} else {
				// check that we should stay at all
				if (context.getAreaAnalysis().getFrontDistance(protectionTileIndex)==0 && protectionTile.isOwner(owner) && !protectionTile.getStructure().settlement.isRuined()) {
					
					// check surrounding tiles: if enemy/neutral nearby, we go for higher defense
					int defenseBudget = winterReserveMA;
					for (int i=0; i<protectionTile.getBorderCount(); i++) {
						Province neighborTile = protectionTile.getNeighbor(i);
						int neighborTileBudget = neighborTile.getEnemyStrength(owner) + (neighborTile.getHostileSupport(owner)*50)/100; // their strength + 50% of their support
						if (neighborTileBudget>defenseBudget) {
							defenseBudget = neighborTileBudget;
						}
					}
					
					// check if we need to buy more
					if (defenseBudget>commander.strength.get()) {
						int rebuild = defenseBudget - commander.strength.get();
						// The purchase cannot exceed the units still affordable this turn.
						if (rebuild>winterBudgetMA) {
							rebuild = winterBudgetMA;
						}
						
						// get total cost to raise it
						int movementCost = ownerStat.purchase.getCost(world.getDate(), rebuild);
						
						// limit if bigger than we can afford
						if (movementCost!=0 && movementCost>owner.getCash()) {
							// do the rest based on the relative of what we can actually afford (plus a one-unit buffer)
							int alternativeBudget = (owner.getCash()*rebuild)/movementCost;
							rebuild = alternativeBudget - 1;
						}
									
						if (rebuild>=1) {
							context.getActions().buy(protectionTile, ownerStat, rebuild, null);
							context.getActions().commit();
							// Every purchase draws from the shared count of affordable units, so
							// later steps in this turn see what is left.
							winterBudgetMA-=rebuild;
						}
					}					
				}
			}
		}
		
		// build a ranked list of tiles we want to go for
		Boolean anyEnemies = null;
		// Each entry pairs a tile with an Integer score and is ordered by scoreOrder.
		ObjectList ranks = new ObjectList(world.getTileMap().size());
		for (int i=0; i<map.size(); i++) {
			Province tile = map.get(i);
			
			// go for tiles we're engaged in, or settlements that are unowned or owned by an enemy
			if (
				(world.getRules().allowsNavalTargets() || !tile.getTerrain().isWater())
				&& (
					tile.isEngaged(owner) 
					|| (tile.hasSettlement() && (tile.getOwner()==null || tile.getOwner().militaryState.getRelation(owner)==Stance.AT_WAR))
				)
			) {
				// only go for a tile if it borders one of ours (or enemies exist elsewhere)
				boolean allFriendly = true;
				// Under total war every candidate qualifies. Otherwise a candidate needs an owned
				// neighbour, or a neighbour without a settlement while some enemy presence exists.
				if (!world.getRules().isTotalWar()) {
					for (int j=0; j<tile.getBorderCount(); j++) {
						Province neighborTile = tile.getNeighbor(j);
						if (neighborTile.isOwner(owner)) {
							allFriendly = false;
							break;
						}
						
						if (!neighborTile.hasSettlement()) {
							// computed once: is there any enemy presence at all?
							if (anyEnemies==null) {
								anyEnemies = Boolean.FALSE;
								for (int j2=0; j2<map.size(); j2++) {
									Province enemyTile = map.get(j2);
									if ((enemyTile.isOwner(owner) && enemyTile.isFrontier()) || (enemyTile.getTerrain().isWater() && enemyTile.hasPresence(owner))) {
										anyEnemies = Boolean.TRUE;
										break;
									}
								}
							}
							
							// The Boolean has been set just above, so unboxing it here never meets
							// null.
							if (anyEnemies) {
								allFriendly = false;
								break;
							}
						}
					}
				} else {
					allFriendly = false;
				}
				
				if (!allFriendly) {				
					// first get the base value
					int score = 0;
					// Priority tiles start at minus their hostile strength. Other owned tiles
					// start at a fixed -20 and unowned ones at -5.
					if (owner.getStrategy().isPriority(world, tile)) {
						score = -tile.getEnemyStrength(owner);
					} else if (tile.hasOwner()) {
						score = -20;
					} else {
						score = -5;
					}
					
					// add the strength we can bring in from the neighbors
					for (int j=0; j<tile.getBorderCount(); j++) {
						Province neighborTile = tile.getNeighbor(j);
						score+=neighborTile.getPopulationOf(owner, true);
					}
					
					// add a big value if the tile is threatened
					if (tile.isThreatened(owner)) {
						score += 200;
						
						// even more if a living commander is there
						if (context.getDifficulty()==AiLevel.SAVAGE) {
							boolean foundCommander = false;
							for (int handIndex=0; handIndex<tile.getPieceCount(); handIndex++) {
								Snapshot piece = tile.getPiece(handIndex);
								if (piece.military && piece.scoreboard.isCommando() && piece.scoreboard.hasCommander() && piece.scoreboard.getCommander().isAlive()) {
									foundCommander = true;
									break;
								}
							}
							if (foundCommander) {
								// Only the SAVAGE level adds this bonus, for a threatened tile
								// holding a leader with a living commander.
								score += 1000;
							}
						}
					}
					
					// easier levels hold back against owned cities
					if (tile.hasOwner() && !AiLevel.isAiPlayer(tile.getOwner().getConfig())) {
						if (context.getDifficulty()==AiLevel.CASUAL) {
							score -= 250;
						} else if (context.getDifficulty()==AiLevel.NORMAL_EASY) {
							score -= 50;
						}
					}
					
					// wealthy settlements are worth more
					if (tile.hasStructure()) {
						score += (2*(tile.getStructure().settlement.getWealth()/10000));
					}
					
					// prefer tiles close to the front
					score-=500*context.getAreaAnalysis().getFrontDistance(i);
					if (context.getAreaAnalysis().getPreviousFrontDistance(i)>context.getAreaAnalysis().getFrontDistance(i)) {
						score-=2500;
					}
					
					// prefer settlements, unowned ones even more
					if (tile.hasSettlement()) {
						score += 1000;
						if (!tile.hasOwner()) {
							score += 500;
						}
					}
					
					// introduce randomness
					score+=context.getEnvironment().getRandom().nextInt(500/(context.getDifficulty().ordinal()+1));
					ranks.add(new Pair(tile, Integer.valueOf(score)));
				}
			}
		}
		ranks.sort(scoreOrder);
		
		// add randomness for casual & restrict number of attack targets
		if (context.getDifficulty()==AiLevel.CASUAL && ranks.size()>=1) {
			// limit possible attacks to 3
			while (ranks.size()>3) {
				ranks.remove(ranks.size()-1);
			}
			
			// add randomness
			for (int i=0; i<10; i++) {
				int rand1 = context.getEnvironment().getRandom().nextInt(ranks.size());
				int rand2 = context.getEnvironment().getRandom().nextInt(ranks.size());
				Pair swap = (Pair) ranks.get(rand1);
				ranks.set(rand1, ranks.get(rand2));
				ranks.set(rand2, swap);
			}
			
			// only go with the best option
			while (ranks.size()>1) {
				ranks.remove(ranks.size()-1);
			}
		}
		
		// execute movement step by step
		OrderedObjectSet filled = new OrderedObjectSet(16);
		for (int i=0; i<ranks.size(); i++) {			
			Province source = (Province) ((Pair)ranks.get(i)).getFirst();
			
			// determine how much to spend here
			int movementBudget;
			if (owner.getStrategy().isPriority(world, source)) {
				// A fifth of the affordable units is spread as random extra demand. The zero check
				// keeps nextInt from getting zero.
				int increaseRange = winterBudgetMA/5; // spread part of the purchase budget
				movementBudget = 5 + source.getEnemyStrength(owner) + (increaseRange!=0 ? context.getEnvironment().getRandom().nextInt(increaseRange) : 0);
			} else if (source.hasOwner()) {
				movementBudget = 20;
			} else {
				movementBudget = 5;
			}
			
			// add the tile's defense bonus
			if (source.hasStructure() && source.getStructure().settlement.hasDefenseBonus()) {
				// Scaled by the settlement defense bonus in percent, so a 50% bonus turns 20 into
				// 30.
				movementBudget=((100+source.getStructure().settlement.getDefenseBonus())*movementBudget)/100;
			}
			
			// some good random factor here, too
			movementBudget = (((100+context.getEnvironment().getRandom().nextInt(25))*movementBudget)/100+1)
					*(100+context.getEnvironment().getRandom().nextInt(10*(context.getDifficulty().ordinal()+1)))/100;
			
			// prepare distances to the target
			context.getPathFinder().prepare(source, false);
			// Each target starts with no tiles used. Within one target, a tile supplies at most
			// once.
			filled.clear();
			
			// walk tiles until all demand is satisfied
			boolean hasMore = true;
			while (hasMore) {
				// find the best supplying tile
				Province tile = null;
				int closestTileScore = Integer.MIN_VALUE;
				for (int j=0; j<map.size(); j++) {
					// skip source & provided
					Province current = map.get(j);
					if (current!=source && !filled.contains(current)) {
						// go for tiles with troops or tiles where we can buy some
						if (current.getPopulationOf(owner, true) > 0 || (winterBudgetMA>0 && current.isOwner(owner) && ownerStat.purchase.isAvailable(world, current))) {
							// get score for this tile
							int currentScore = current.getPopulationOf(owner, false);							
							// subtract the hostile strength around it
							for (int k=0; k<current.getBorderCount(); k++) {
								Province neighbor = current.getNeighbor(k);
								if (neighbor!=source) {
									currentScore -= neighbor.getEnemyStrength(owner);
								}
							}
							// bonus if we can buy troops there
							if (winterBudgetMA>0 && current.isOwner(owner) && !current.getStructure().settlement.isRuined() && ownerStat.purchase.isAvailable(world, current)) {
								currentScore += 20;
							}
							// penalty for distant tiles
							int distance = context.getPathFinder().getDistance(current);
							if (distance>=2) {
								// The penalty is quadratic from distance 2 upward, so distance 3
								// costs 720 and distance 5 costs 2000.
								currentScore -= distance*distance*(80);
							}
							
							// compare
							if (currentScore>closestTileScore) {
								tile = current;
								closestTileScore = currentScore;
							}
						}
					}
				}
				
				// evaluate
				if (tile!=null) {
					// check how much it CAN provide
					filled.add(tile);
					int provided = tile.getPopulationOf(owner, true);
					
					// When one tile covers the demand, that is the last supplier. The amount sent
					// depends on its other neighbours: the demand once with an enemy, twice with a
					// neutral settlement, three times with other owners, otherwise all its movable
					// strength.
					if (provided>=movementBudget) {
						// send more if the supplying tile borders others
						boolean anyEnemy = false;
						boolean anyNeutral = false;
						boolean anyOthers = false;
						for (int j=0; j<tile.getBorderCount(); j++) {
							Province current = tile.getNeighbor(j);
							if (current!=source) {									
								if (current.hasOwner() && !current.isOwner(owner)) {
									if (current.getOwner().militaryState.getRelation(owner)==Stance.AT_WAR) {
										anyEnemy = true;
									} else {
										anyOthers = true;
									}
								} else if (current.hasSettlement() && !current.hasOwner()) {
									anyNeutral = true;
								}
							}
						}
						
						if (anyEnemy) {
							provided = 1*movementBudget;
						} else if (anyNeutral) {																		
							provided = 2*movementBudget;
						} else if (anyOthers) {																			
							provided = 3*movementBudget;
						}
						hasMore = false;
					} else {
						// only continue if we can borrow some
						int borrowed = 0;
						for (int j=0; j<source.getBorderCount(); j++) {
							Province current = source.getNeighbor(j);
							if (current!=tile && current.hasOwner() && current.isOwner(owner)) {
								borrowed+=current.getPopulationOf(owner, true);
							}
						}
						
						boolean fillBasic = false;												
						// The search continues only while this tile together with our tiles around
						// the target can exceed the demand. Otherwise it continues only if those
						// neighbours hold at least 10.
						if (provided + borrowed > movementBudget) {
							hasMore = true;
						} else {
							fillBasic = true;
							// don't bother until it's at least 10
							hasMore = borrowed >= 10;
						}
						
						// fill the rest of the demand if we can buy there
						if (fillBasic && tile.isOwner(owner) && ownerStat.purchase.isAvailable(world, tile)) {
							// Only the remainder not covered by this tile and the borrowed
							// strength is bought, capped by money and by affordable units.
							int rebuild = movementBudget - provided - borrowed;

							// limit if bigger than we can afford
							int movementCost = ownerStat.purchase.getCost(world.getDate(), rebuild);
							if (movementCost!=0 && movementCost>owner.getCash()) {
								// do the rest based on the relative of what we can actually afford (plus a one-unit buffer)
								int alternativeBudget = (owner.getCash()*rebuild)/movementCost;
								rebuild = alternativeBudget - 1;
							}
							if (rebuild>winterBudgetMA) {
								rebuild = winterBudgetMA;
							}
							
							// do it...
							if (rebuild>=1) {
								context.getActions().buy(tile, ownerStat, rebuild, null);
								context.getActions().commit();
								winterBudgetMA-=rebuild;
							}
							
							// never provide less than what's there
							provided+=rebuild;
							// After a purchase, the amount sent is never less than the tile's
							// movable strength.
							if (provided < tile.getPopulationOf(owner, true)) {
								provided = tile.getPopulationOf(owner, true);
							}
						}
					}
					
					if (provided>0) {
						// find a piece to move
						Snapshot piece = null;
						for (int j=0; j<tile.getPieceCount(); j++) {
							Snapshot pieceTest = tile.getPiece(j);
							if (pieceTest.hasBuildings && pieceTest.scoreboard.isOwnedBy(owner) && !pieceTest.clock.isSelected()) {
								piece = pieceTest;
								break; // we need ANY piece from this tile
							}
						}
						if (piece!=null) {
							Province[] path = piece.clock.findPath(context.getPathFinder(), world, source, true);
							if (path!=null) {
								boolean forcedAttack = false;
								if (tile.hasLeader(owner)) {
									// A leader's tile attacks with full force only when the player
									// has no reserve needs. Otherwise the reserve stays behind.
									forcedAttack = owner.getReserveNeeds(world)==0;
									
									if (!forcedAttack) {
										// keep the leader's reserve
										provided-=winterReserveMA;
										if (provided<0) {
											provided=0;
										}
									}
								}
								
								// crossing between land and water costs extra
								if (tile.getTerrain().isWater()!=source.getTerrain().isWater()) {
									int movementCostCommando;
									if (tile.getTerrain().isWater()) {
										movementCostCommando = piece.transport.getDisembarkCost(world.getDate(), provided);
									} else {
										movementCostCommando = piece.transport.getEmbarkCost(world.getDate(), provided);
									}
									
									// reduce to what we can afford
									if (movementCostCommando!=0 && movementCostCommando > owner.getCash()) {
										int alternativeBudget = (owner.getCash()*provided)/movementCostCommando;
										provided = alternativeBudget - 1; // keep a one-unit buffer
									}
								}
									
								if (provided>0) {
									// Running out of action points ends the supply search for this
									// target.
									if (world.getRules().usesActionPoints() && owner.getGold()<ownerStat.upkeep.getActionCost()) {
										hasMore = false;
									} else {									
										// do it...
										context.getActions().move(tile, owner, path, provided, forcedAttack);
										context.getActions().commit();
										
										// update remaining demand
										movementBudget-=provided;
									}
								} else {
									hasMore = false;
								}
							} else {
								if (DebugFlags.isDebug()) {
									Log.debug("AI/Tactical Error: No path for movement/attack for " + owner + " and tiles \"" + tile.getArea().getName() + "\" --> \"" + source.getArea().getName() + "\".");
								}
								hasMore = false;
							}
						} else {
							if (DebugFlags.isDebug()) {
								Log.debug("AI/Tactical Error: No piece found for movement/attack for " + owner + " and source tile \"" + tile.getArea().getName() + "\".");
							}
							hasMore = false;
						}
					} else {
						hasMore = false;
					}
				} else {
					// no more supplying tiles
					hasMore = false;
				}
			}
			
			// stop if we're out of action points
			if (owner.getGold()<ownerStat.upkeep.getActionCost() || owner.getGold()<ownerStat.purchase.getActionCost()) {
				break;
			}
		}
		
		// SAVAGE ONLY: raze a settlement we can't hold
		if (context.getDifficulty()==AiLevel.SAVAGE && world.getRules().allowsRazing() && owner.militaryState.countRelations(Stance.AT_WAR)>=1 && owner.getCash()<=10) {
			Province preferredLocation = null;
			int preferredLocationScore = Integer.MIN_VALUE;
			for (int i=0; i<map.size(); i++) {
				Province tile = map.get(i);

				// only structures without our leader
				if (tile.hasStructure() && !tile.hasLeader(owner)) {
					Snapshot liv = tile.getStructure();
					
					if (									
						// ours
						liv.scoreboard.isOwnedBy(owner) 
						// not already ruined
						&& !liv.weather.isRuined()
						// enough action points
						&& owner.getGold()>=liv.building.getRazeActionCost()
						// large enough
						&& liv.weather.getPopulation(world)>=20
					) {
						// compare our defense with the hostile strength around it
						int myDefense = tile.getPopulationOf(owner, false);
						int enemyDefense = 0;
						for (int handIndex=0; handIndex<tile.getBorderCount(); handIndex++) {
							enemyDefense += tile.getNeighbor(handIndex).getHostileStrength(owner);
						}
						
						// take the one where the enemy is more than three times stronger by the largest margin
						if (3*myDefense<enemyDefense) {
							int myAdvantage = enemyDefense - myDefense;
							if (myAdvantage>preferredLocationScore) {
								preferredLocation = tile;
								preferredLocationScore = myAdvantage;
							}
						}
					}
				}
			}
			
			// MAKE IT HAPPEN!
			if (preferredLocation!=null) {
				// -> raze it
				context.getActions().raze(preferredLocation.getStructure());
				context.getActions().commit();
			}
		}
		
		// reinforce the most endangered front tile
		boolean foundDefense;
		// The condition is evaluated after each pass, using the foundDefense value that pass left.
		for (boolean keepDefending=true; keepDefending; keepDefending = foundDefense && owner.getGold()<=ownerStat.upkeep.getActionCost() && owner.getGold()<=ownerStat.purchase.getActionCost()) {
			Province defendTile = null;
			int defendTileScore = Integer.MIN_VALUE;
			for (int i=0; i<map.size(); i++) {
				if (context.getAreaAnalysis().getFrontDistance(i)==0) {
					Province current = map.get(i);
					if (current.isOwner(owner) && !current.getStructure().settlement.isRuined()) {
						// hostile pressure minus our own defense
						int currentScore = -current.getPopulationOf(owner, false) - (current.getStructure().settlement.hasDefenseBonus() ? 10 : 0);
						for (int j=0; j<current.getBorderCount(); j++) {
							Province neighbor = current.getNeighbor(j);
							currentScore += neighbor.getEnemyStrength(owner) + neighbor.getHostileSupport(owner);
							if (context.getAreaAnalysis().getFrontDistance(map.indexOf(neighbor))<0) {
								currentScore += neighbor.getPopulationOf(owner, true);
							}
							if (neighbor.getTerrain().isWater()) {
								currentScore -= 3;
							} else {
								currentScore += 5;
							}
						}
						// Threat lowers the score tenfold, and wealth adds 2 per 10000.
						currentScore = currentScore - 10*context.getAreaAnalysis().getThreat(i) + 2*(current.getStructure().settlement.getWealth()/10000);
						if (currentScore>defendTileScore) {
							defendTile = current;
							defendTileScore = currentScore;
						}
					}
				}
			}
			foundDefense = false;
			if (defendTile!=null) {
				// pull troops from the strongest neighbor behind the front
				Province supplyTile = null;
				int supplyTileStrength = 0;
				for (int j=0; j<defendTile.getBorderCount(); j++) {
					Province current = defendTile.getNeighbor(j);
					// Suppliers must lie behind the front, which is a negative distance, and water
					// tiles qualify only when naval targets are allowed.
					if ((world.getRules().allowsNavalTargets() || !current.getTerrain().isWater()) && context.getAreaAnalysis().getFrontDistance(map.indexOf(current))<0) {
						int strength = current.getPopulationOf(owner, true);
						if (strength>supplyTileStrength) {
							supplyTile = current;
							supplyTileStrength = strength;
						}
					}
				}
				if (supplyTile!=null) {
					Snapshot piece = null;
					for (int j=0; j<supplyTile.getPieceCount(); j++) {
						Snapshot pieceTest = supplyTile.getPiece(j);
						if (pieceTest.hasBuildings && pieceTest.scoreboard.isOwnedBy(owner) && !pieceTest.clock.isSelected()) {
							piece = pieceTest;
							break; // we need ANY piece from this tile
						}
					}
					if (piece!=null) {
						Province[] path = piece.clock.findPath(context.getPathFinder(), world, defendTile, false);
						if (path!=null) {
							int provided = piece.strength.get();
							if (supplyTile.hasLeader(owner)) {
								// keep the leader's reserve
								provided-=winterReserveMA;
								if (provided<0) {
									provided=0;
								}
							}
							
							// crossing between land and water costs extra
							if (supplyTile.getTerrain().isWater()!=defendTile.getTerrain().isWater()) {
								int movementCostCommando;
								if (supplyTile.getTerrain().isWater()) {
									movementCostCommando = piece.transport.getDisembarkCost(world.getDate(), provided);
								} else {
									movementCostCommando = piece.transport.getEmbarkCost(world.getDate(), provided);
								}
								
								// reduce to what we can afford
								if (movementCostCommando!=0 && movementCostCommando > owner.getCash()) {
									int alternativeBudget = (owner.getCash()*provided)/movementCostCommando;
									provided = alternativeBudget - 1; // keep a one-unit buffer
								}
							}
							
							if (provided>0) {
								if (world.getRules().usesActionPoints() && owner.getGold()<ownerStat.upkeep.getActionCost()) {
									foundDefense = false;
								} else {
									context.getActions().move(supplyTile, owner, path, provided, false);
									context.getActions().commit();
								}
							} else {
								foundDefense = false;
							}
						} else {
							if (DebugFlags.isDebug()) {
								Log.debug("AI/Tactical Error: No path for movement/defense for " + owner + " and tiles \"" + supplyTile.getArea().getName() + "\" --> \"" + defendTile.getArea().getName() + "\".");
							}
							foundDefense = false;
						}
					} else {
						if (DebugFlags.isDebug()) {
							Log.debug("AI/Tactical Error: No piece found for movement/defense for " + owner + " and source tile \"" + supplyTile.getArea().getName() + "\".");
						}
						foundDefense = false;
					}
				} else {
					// nobody to pull from: buy troops or upgrade the structure
					int currentDefense = defendTile.getPopulationOf(owner, false);
					int rebuild = -currentDefense;
					for (int j=0; j<defendTile.getBorderCount(); j++) {
						Province neighbor = defendTile.getNeighbor(j);
						rebuild += neighbor.getEnemyStrength(owner) + neighbor.getHostileSupport(owner);
					}
					// The purchase aims at least at budgetBasicWinter of total strength on the
					// tile.
					if (rebuild+currentDefense<budgetBasicWinter) {
						rebuild = budgetBasicWinter - currentDefense;
					}
					if (rebuild>winterBudgetMA) {
						rebuild = winterBudgetMA;
					}
					
					// limit if bigger than we can afford
					int movementCost = ownerStat.purchase.getCost(world.getDate(), rebuild);
					if (movementCost!=0 && movementCost>owner.getCash()) {
						// When money is short, the same proportional cut minus one is applied.
						rebuild = (owner.getCash()*rebuild)/movementCost - 1;
					}
					
					// buy troops unless upgrading the structure is cheaper
					boolean buyArmy;
					if (rebuild>=1) {
						if (defendTile.hasStructure()) {
							Snapshot structure = defendTile.getStructure();
							if (structure.weather.canUpgrade(world) && structure.weather.canBeUpgradedBy(owner)) {
								// The upgrade cost is discounted by the upgrade bonus, so a cost
								// of 300 with a 50 bonus compares as 200.
								int upgradeCost = structure.building.getUpgradeCost(world.getDate())*100/(100+structure.building.getUpgradeBonus());
								int armyDefense = defendTile.getPopulationOf(owner, false);
								// The upgrade wins when it is cheaper than buying the strength
								// already on the tile.
								if (upgradeCost<ownerStat.purchase.getCost(world.getDate(), armyDefense)) {
									buyArmy = false;
								} else {
									buyArmy = true;
								}
							} else {
								buyArmy = true;
							}
						} else {
							buyArmy = true;
						}
					} else {
						buyArmy = false;
					}
					
					if (buyArmy) {
						if (world.getRules().usesActionPoints() && owner.getGold()<ownerStat.purchase.getActionCost()) {
							foundDefense = false;
						} else {
							context.getActions().buy(defendTile, ownerStat, rebuild, null);
							context.getActions().commit();
							winterBudgetMA-=rebuild;
						}
					} else if (defendTile.hasStructure()) {
						Snapshot structure = defendTile.getStructure();
						boolean upgrade;
						if (structure.weather.canUpgrade(world) && structure.weather.canBeUpgradedBy(owner)) {
							if (structure.building.getRequiredActionPoints()<=owner.getGold()) {
								upgrade = true;
							} else {
								upgrade = false;
							}
						} else {
							upgrade = false;
						}
						if (upgrade) {
							if (world.getRules().usesActionPoints() && owner.getGold()<structure.weather.getUpgradeActionCost()) {
								foundDefense = false;
							} else {
								context.getActions().upgrade(structure);
								context.getActions().commit();
							}
						} else {
							foundDefense = false;
						}
					} else {
						foundDefense = false;
					}
				}
			}
		}
		
		// (re-)distribute battalions
		boolean plannedWithWar = (numWar>=1);
		boolean foundReorganize = true;
		// Regrouping and repositioning repeat one piece at a time until a pass performs no action.
		while (foundReorganize) {
			foundReorganize = false;
			
			// find the source tile
			Province source = null;
			int sourceScore = Integer.MIN_VALUE;
			for (int i=0; i<map.size(); i++) {
				// go through all tiles where we have movable troops
				Province current = map.get(i);
				if (current.getPopulationOf(owner, true) > 0) {
					// get score for this tile
					int currentScore;
					if (plannedWithWar) {
						// at war: distance from the front weighs less
						currentScore = (MathUtil.abs(context.getAreaAnalysis().getFrontDistance(i))*(500) + context.getAreaAnalysis().getThreat(i)*100) + current.getPopulationOf(owner, true);
					} else {
						// at peace: distance from the front comes first
						currentScore = (MathUtil.abs(context.getAreaAnalysis().getFrontDistance(i))*(100000) + context.getAreaAnalysis().getThreat(i)*100) + current.getPopulationOf(owner, true);
					}

					// less likely where our leader is
					if (current.hasLeader(owner)) {
						currentScore -= 100;
					}
					
					// compare
					if (currentScore>sourceScore) {
						source = current;
						sourceScore = currentScore;
					}
				}
			}
			
			if (source!=null) {
				// find a piece to move
				Snapshot piece = null;
				for (int i=0; i<source.getPieceCount(); i++) {
					Snapshot pieceTest = source.getPiece(i);
					if (pieceTest.hasBuildings && pieceTest.scoreboard.isOwnedBy(owner) && !pieceTest.clock.isSelected()) {
						piece = pieceTest;
						break; // we need ANY piece from this tile
					}
				}
				
				if (piece!=null) {										
					// regroup in place if we need to shed troops
					boolean hasMoney = buildingMoneyRatio>0;

					if (!hasMoney) {
						// regroup in place if far from the front and threatened
						int sourceIndex = map.indexOf(source);
						int insurgen = context.getAreaAnalysis().getThreat(sourceIndex);
						int cp = MathUtil.abs(context.getAreaAnalysis().getFrontDistance(sourceIndex));
						hasMoney = (cp>=2 && insurgen>=4);

						// or highly threatened with a large piece
						if (!hasMoney) {
							hasMoney = insurgen>=5 && piece.strength.get()>(budgetBasicWinter*4);
						}

						// or at peace with a very large piece
                        hasMoney = hasMoney || (!plannedWithWar)
                                && piece.strength.get()>(budgetBasicWinter*6);
					}
					
					if (hasMoney) {
						int provided = piece.strength.get();
						// Without a deficit, budgetBasicWinter of strength is kept and only the
						// rest is regrouped.
						if (buildingMoneyRatio<=0) {
                            if (piece.strength.get()-provided< budgetBasicWinter) {
								provided = piece.strength.get() - budgetBasicWinter;
                            }
						}
						if (piece.scoreboard.isCommando()) { // keep the leader's reserve
							// A leader always keeps at least the reserve.
							if (piece.strength.get()-provided<winterReserveMA) {
								provided = piece.strength.get() - winterReserveMA;
							}
						}
						if (provided>0 && piece.regrouping.getActionCost()<=owner.getGold()
								&& (!world.getRules().usesActionPoints() || owner.getGold()>=ownerStat.purchase.getRegroupActionCost())) {
							context.getActions().regroup(source, owner, provided);
							context.getActions().commit();
							foundReorganize = true;
							// The deficit shrinks by each regrouped amount, so regrouping for
							// money stops once it is covered.
							buildingMoneyRatio-=provided;
						}
					} else {							
						// choose the neighbor closest to the front
						Province target = null;
						int targetScore = Integer.MIN_VALUE;
						for (int i=0; i<source.getBorderCount(); i++) {
							Province current = source.getNeighbor(i);
							// Water is skipped unless naval targets are allowed. CASUAL also skips
							// settlements unless they are ours or their owner is not at war with
							// us.
							if (!(
									// water only if allowed
									(!world.getRules().allowsNavalTargets() && current.getTerrain().isWater()) 
									// casual level avoids settlements unless ours or not at war
									|| (context.getDifficulty()==AiLevel.CASUAL && current.hasSettlement() && !(current.hasOwner() && (current.isOwner(owner) || current.getOwner().militaryState.getRelation(owner)!=Stance.AT_WAR)))
								)) {

								// easy way to get an area id
								int index = map.indexOf(current);								

								// score by distance to the front and threat
								int currentScore = -MathUtil.abs(context.getAreaAnalysis().getFrontDistance(index)) * 4
										- context.getAreaAnalysis().getThreat(index);

                                if (currentScore>targetScore) {
									target = current;
									targetScore = currentScore;
								}
							}
						}
						if (target!=null) {
							// follow to target and check that we have a path
							Province[] path = piece.clock.findPath(context.getPathFinder(), world, target, false);
							if (path!=null) {
								int provided = piece.strength.get();
								if (piece.scoreboard.isCommando()) { // keep the leader's reserve
									provided-=winterReserveMA;
									if (provided<0) {
										provided=0;
									}
								}
								if (source.getTerrain().isWater()!=target.getTerrain().isWater()) {
									int movementCostCommando;
									if (source.getTerrain().isWater()) {
										movementCostCommando = piece.transport.getDisembarkCost(world.getDate(), provided);
									} else {
										movementCostCommando = piece.transport.getEmbarkCost(world.getDate(), provided);
									}

									// reduce to what we can afford
									if (movementCostCommando!=0 && movementCostCommando > owner.getCash()) {
										int alternativeBudget = (owner.getCash()*provided)/movementCostCommando;
										provided = alternativeBudget - 1; // keep a one-unit buffer
									}
								}
								if (provided>0 && (!world.getRules().usesActionPoints()
										|| owner.getGold()>=ownerStat.upkeep.getActionCost())) {
									context.getActions().move(source, owner, path, provided, false);
									context.getActions().commit();
									foundReorganize = true;
								}
							} else {
								if (DebugFlags.isDebug()) {
									Log.debug("AI/Tactical Error: No path for movement/reorganize for " + owner + " and tiles \"" + source.getArea().getName() + "\" --> \"" + target.getArea().getName() + "\".");
								}
							}
						}
					}
				} else {
					if (DebugFlags.isDebug()) {
						Log.debug("AI/Tactical Error: No piece found for reorganize for " + owner + " and source tile \"" + source.getArea().getName() + "\".");
					}
				}
			}
		}
		
		// buy a special unit if enabled
		if (world.getRules().hasSpecialUnits()) {
			// find the first matching piece type
			PieceType my_home_region = null;
			for (int i=0; i<world.getPieceTypeCount(); i++) {
				PieceType region = world.getPieceType(i);
				// The first buyable, non-naval, non-unique special type with at least two
				// requirements is used.
				if (region.buyable && !region.naval && !region.unique && region.special && region.requirements.size()>=2) {							
					my_home_region = region;
					break; // simply take the first one
				}
			}

			// only if we have enough money and are not at war
			if (my_home_region!=null && (450*my_home_region.purchase.getCost(world.getDate(), 1)/100)<owner.getCash() && owner.militaryState.countRelations(Stance.AT_WAR)==0) {
				Province my_empire = null;
				int my_empire_size = Integer.MIN_VALUE;
				for (int i=0; i<map.size(); i++) {
					Province currentTile = map.get(i);
					if (currentTile.isOwner(owner) && context.getAreaAnalysis().getFrontDistance(i)==0) { // only on the front
						boolean watches_region = false;
						for (int i2=0; i2<currentTile.getUnitCount(); i2++) {
							if (currentTile.getUnit(i2).getType().equals(my_home_region)) {
								watches_region = true;
								break;
							}
						}

						// Front tiles that already hold a unit of this type are skipped.
						if (!watches_region) {
							// sum up what the foreign neighbors offer
							int cur_my_empire_size = 0;
							for (int i2=0; i2<currentTile.getBorderCount(); i2++) {
								Province currentNeighbor = currentTile.getNeighbor(i2);
								if (!currentNeighbor.isOwner(owner)) {
									// A tile is scored by the value minus the visible strength of
									// each foreign neighbour.
									cur_my_empire_size+=currentNeighbor.getValue()-currentNeighbor.getPopulationOf(owner, false);
								}
							}
							if (cur_my_empire_size>my_empire_size) {
								my_empire = currentTile;
								my_empire_size = cur_my_empire_size;
							}
						}
					}
				}
				
				// found a tile? -> buy one
				if (my_empire!=null) {
					context.getActions().buy(my_empire, my_home_region, 1, null); // one will do
					context.getActions().commit();
				}
			}
		}
	}
	
}

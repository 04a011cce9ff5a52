package com.brineno.app.ai.tactics;

import com.brineno.app.ai.planner.TurnContext;
import com.brineno.app.world.World;
import com.brineno.app.map.Province;
import com.brineno.app.map.MapState;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.CombatStats;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.objective.StartDiplomacy;
import com.brineno.app.analysis.UnitStats;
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
	public static void planTurn(TurnContext context) {
		// simplify our data access
		World world = context.getBoard();
		MapState map = world.getTiles();
		Player owner = context.getEconomy();
		
		// get number of AT_WAR diplo here to use for planning
		int numWar = owner.militaryState.countRelations(Stance.AT_WAR);
		
		// get the army type this player buys
		SnapshotData ownerStat = UnitStats.findSnapshotData(world, owner);
		
		// determine income
		context.getPlanner().compute(context);
		CombatStats stat = CombatStats.create(world, owner);
		// Net income from the player's own revenue and expenses, with the separately reported
		// other revenue and other expenses taken out.
		int gainCP = stat.getPositive() - stat.getNegative() - (stat.getVassalBonus() - stat.getProtectionBonus());
		
		// count tiles at or beyond the front
		int numWinter = 0;
		int numOccupiedOrMore = 0;
		for (int i=0; i<map.getItemCount(); i++) {
			int score = context.getPlanner().getAlliedDistance(i);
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
			winterBudgetMA = (choiceBudget*1000)/ownerStat.generator.getCostFor(world.getTerrain(), 1000);
			buildingMoneyRatio = 0;
		} else {
			winterBudgetMA = 0;
			// A negative budget is turned into the number of units whose upkeep matches the
			// shortfall. The purchase budget stays zero in that case.
			buildingMoneyRatio = (-choiceBudget*1000)/ownerStat.movement.getConsumeRate(world.getTerrain(), 1000);
		}
		
		// count our military strength
		int numMA = 0;
		for (int i=0; i<world.getPieceListTotal(); i++) {
			Snapshot piece = world.getPieceSnapshot(i);
			if (piece.hasMovement && piece.hasBattle && piece.ownership.isOwnedBy(owner)) {
				numMA+=piece.troops.getValue();
			}
		}
		int positiveGainCP = gainCP>=0 ? gainCP : 0;
		int winterReserveMA = 10; // started with a small MA amount
		if (numWinter>=2) {
			// The reserve grows only with at least two tiles at or beyond the front. It adds 5% of
			// the income measured in upkeep units and 3% of total mobile military strength.
			winterReserveMA += ((positiveGainCP*1000)/ownerStat.movement.getConsumeRate(world.getTerrain(), 1000))*5/100 + (numMA*3)/100;
		}
		for (int i=0; i<world.getPieceListTotal(); i++) {
			Snapshot piece = world.getPieceSnapshot(i);
			if (piece.hasMovement && piece.hasBattle && piece.ownership.isCommando() && piece.ownership.isOwnedBy(owner)) {
				// Only the first owned leader found is checked. If it holds more than twice the
				// reserve, the reserve grows by half, so 20 becomes 30 against a leader of 45.
				if (piece.troops.getValue()>((200*winterReserveMA)/100)) { // compare with a leader with 200 MA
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
		for (int i=0; i<map.getItemCount(); i++) {
			Province tile = map.getItem(i);
			if (tile.hasCommandoUnit(owner)) {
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
				if (piece.hasMovement && piece.ownership.isOwnedBy(owner) && piece.ownership.isCommando() && !piece.reachability.isSelected()) {
					commander = piece;
					break;
				}
			}
			
			// Lower is better. Front distance weighs ten times as much as threat, so tiles further
			// toward or past the front win.
			int protectionScore = 10*context.getPlanner().getAlliedDistance(protectionTileIndex) - 1*context.getPlanner().getThreat(protectionTileIndex);
			ObjectList range = new ObjectList(50);
			commander.reachability.reach(range, context.getAgent(), world);
			Province preferredLocation = null;
			// The commander moves only to a tile that scores strictly below its current one. A tie
			// keeps it where it is.
			int preferredLocationScore = protectionScore;
			for (int i=0; i<range.size(); i++) {
				Province tile = (Province) range.get(i);
				// Water tiles count as destinations only when the rules allow naval targets.
				if ((world.getSettings().allowsWaterTravel() || !tile.getTerrain().isWater()) && tile!=protectionTile) {
					// get score for this tile
					int index = map.indexOf(tile);
					int score = 10*context.getPlanner().getAlliedDistance(index) - 1*context.getPlanner().getThreat(index);

					if (score<preferredLocationScore) {
						preferredLocation = tile;
						preferredLocationScore = score;
					}
				}
			}
			
			if (preferredLocation != null) {
				// get path to the preferred location
				Province[] path = commander.reachability.findPath(context.getAgent(), world, preferredLocation, false);
				if (path!=null) {
					// check surrounding tiles: if enemy/neutral nearby, we go for higher defense
					int defenseBudget = winterReserveMA;
					for (int i=0; i<preferredLocation.getBorderCount(); i++) {
						Province neighborTile = preferredLocation.getNeighbor(i);
						// Half of the neighbour's hostile support is added to its hostile
						// strength. The strongest neighbour sets the escort size, never less than
						// the reserve.
						int neighborTileBudget = neighborTile.getEnemyStrength(owner) + (neighborTile.getNeutralStrength(owner)*50)/100; // their strength + 50% of their support
						if (neighborTileBudget>defenseBudget) {
							defenseBudget = neighborTileBudget;
						}
					}
					
					// can't take more than the commander has
					if (defenseBudget>commander.troops.getValue()) {
						defenseBudget = commander.troops.getValue();
					}
					
					// crossing between land and water costs extra
					if (protectionTile.getTerrain().isWater()!=preferredLocation.getTerrain().isWater()) {
						int movementCostCommando;
						if (protectionTile.getTerrain().isWater()) {
							movementCostCommando = commander.movement.getConsumeAmount(world.getTerrain(), defenseBudget);
						} else {
							movementCostCommando = commander.movement.getSupplyAmount(world.getTerrain(), defenseBudget);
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
						context.getMap().setProvinceBorders(protectionTile, owner, path, defenseBudget, true);
						context.getMap().isBusy();
					}
				} else {
					if (DebugFlags.isDebug()) {
						Log.debug("AI/Tactical Error: No path for commando movement for " + owner + " and tiles \"" + protectionTile.getName() + "\" --> \"" + preferredLocation.getName() + "\".");
					}
				}
			} else {
				// check that we should stay at all
				if (context.getPlanner().getAlliedDistance(protectionTileIndex)==0 && protectionTile.isOwner(owner) && !protectionTile.getCivPiece().province.isStunned()) {
					
					// check surrounding tiles: if enemy/neutral nearby, we go for higher defense
					int defenseBudget = winterReserveMA;
					for (int i=0; i<protectionTile.getBorderCount(); i++) {
						Province neighborTile = protectionTile.getNeighbor(i);
						int neighborTileBudget = neighborTile.getEnemyStrength(owner) + (neighborTile.getNeutralStrength(owner)*50)/100; // their strength + 50% of their support
						if (neighborTileBudget>defenseBudget) {
							defenseBudget = neighborTileBudget;
						}
					}
					
					// check if we need to buy more
					if (defenseBudget>commander.troops.getValue()) {
						int rebuild = defenseBudget - commander.troops.getValue();
						// The purchase cannot exceed the units still affordable this turn.
						if (rebuild>winterBudgetMA) {
							rebuild = winterBudgetMA;
						}
						
						// get total cost to raise it
						int movementCost = ownerStat.generator.getCostFor(world.getTerrain(), rebuild);
						
						// limit if bigger than we can afford
						if (movementCost!=0 && movementCost>owner.getCash()) {
							// do the rest based on the relative of what we can actually afford (plus a one-unit buffer)
							int alternativeBudget = (owner.getCash()*rebuild)/movementCost;
							rebuild = alternativeBudget - 1;
						}
									
						if (rebuild>=1) {
							context.getMap().addProvinceEntry(protectionTile, ownerStat, rebuild, null);
							context.getMap().isBusy();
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
		ObjectList ranks = new ObjectList(world.getTiles().getItemCount());
		for (int i=0; i<map.getItemCount(); i++) {
			Province tile = map.getItem(i);
			
			// go for tiles we're engaged in, or settlements that are unowned or owned by an enemy
			if (
				(world.getSettings().allowsWaterTravel() || !tile.getTerrain().isWater())
				&& (
					tile.hasEnemyForces(owner) 
					|| (tile.hasCivPiece() && (tile.getOwner()==null || tile.getOwner().militaryState.getRelation(owner)==Stance.AT_WAR))
				)
			) {
				// only go for a tile if it borders one of ours (or enemies exist elsewhere)
				boolean allFriendly = true;
				// Under total war every candidate qualifies. Otherwise a candidate needs an owned
				// neighbour, or a neighbour without a settlement while some enemy presence exists.
				if (world.getSettings().getListener() != StartDiplomacy.TOTAL_WAR) {
					for (int j=0; j<tile.getBorderCount(); j++) {
						Province neighborTile = tile.getNeighbor(j);
						if (neighborTile.isOwner(owner)) {
							allFriendly = false;
							break;
						}
						
						if (!neighborTile.hasCivPiece()) {
							// computed once: is there any enemy presence at all?
							if (anyEnemies==null) {
								anyEnemies = Boolean.FALSE;
								for (int j2=0; j2<map.getItemCount(); j2++) {
									Province enemyTile = map.getItem(j2);
									if ((enemyTile.isOwner(owner) && enemyTile.isCoastal()) || (enemyTile.getTerrain().isWater() && enemyTile.hasResourcePieceOf(owner))) {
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
					if (tile.isCivOwner(owner)) {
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
					if (tile.hasCityAtWarWith(owner)) {
						score += 200;
						
						// even more if a living commander is there
						if (context.getScheduler()==AiLevel.SAVAGE) {
							boolean foundCommander = false;
							for (int handIndex=0; handIndex<tile.getPieceCount(); handIndex++) {
								Snapshot piece = tile.getPiece(handIndex);
								if (piece.hasBattle && piece.ownership.isCommando() && piece.ownership.hasOwner() && piece.ownership.getOwner().isAlive()) {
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
						if (context.getScheduler()==AiLevel.CASUAL) {
							score -= 250;
						} else if (context.getScheduler()==AiLevel.NORMAL_EASY) {
							score -= 50;
						}
					}
					
					// wealthy settlements are worth more
					if (tile.hasCivPiece()) {
						score += (2*(tile.getCivPiece().province.getWealth()/10000));
					}
					
					// prefer tiles close to the front
					score-=500*context.getPlanner().getAlliedDistance(i);
					if (context.getPlanner().getPreviousAlliedDistance(i)>context.getPlanner().getAlliedDistance(i)) {
						score-=2500;
					}
					
					// prefer settlements, unowned ones even more
					if (tile.hasCivPiece()) {
						score += 1000;
						if (!tile.hasOwner()) {
							score += 500;
						}
					}
					
					// introduce randomness
					score+=context.getLedger().getExtras().nextInt(500/(context.getScheduler().ordinal()+1));
					ranks.add(new Pair(tile, Integer.valueOf(score)));
				}
			}
		}
		ranks.sort(scoreOrder);
		
		// add randomness for casual & restrict number of attack targets
		if (context.getScheduler()==AiLevel.CASUAL && ranks.size()>=1) {
			// limit possible attacks to 3
			while (ranks.size()>3) {
				ranks.remove(ranks.size()-1);
			}
			
			// add randomness
			for (int i=0; i<10; i++) {
				int rand1 = context.getLedger().getExtras().nextInt(ranks.size());
				int rand2 = context.getLedger().getExtras().nextInt(ranks.size());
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
			if (source.isCivOwner(owner)) {
				// A fifth of the affordable units is spread as random extra demand. The zero check
				// keeps nextInt from getting zero.
				int increaseRange = winterBudgetMA/5; // spread part of the purchase budget
				movementBudget = 5 + source.getEnemyStrength(owner) + (increaseRange!=0 ? context.getLedger().getExtras().nextInt(increaseRange) : 0);
			} else if (source.hasOwner()) {
				movementBudget = 20;
			} else {
				movementBudget = 5;
			}
			
			// add the tile's defense bonus
			if (source.hasCivPiece() && source.getCivPiece().province.isDefense()) {
				// Scaled by the settlement defense bonus in percent, so a 50% bonus turns 20 into
				// 30.
				movementBudget=((100+source.getCivPiece().province.getDefenseBonus())*movementBudget)/100;
			}
			
			// some good random factor here, too
			movementBudget = (((100+context.getLedger().getExtras().nextInt(25))*movementBudget)/100+1)
					*(100+context.getLedger().getExtras().nextInt(10*(context.getScheduler().ordinal()+1)))/100;
			
			// prepare distances to the target
			context.getAgent().setExpanded(source, false);
			// Each target starts with no tiles used. Within one target, a tile supplies at most
			// once.
			filled.clear();
			
			// walk tiles until all demand is satisfied
			boolean hasMore = true;
			while (hasMore) {
				// find the best supplying tile
				Province tile = null;
				int closestTileScore = Integer.MIN_VALUE;
				for (int j=0; j<map.getItemCount(); j++) {
					// skip source & provided
					Province current = map.getItem(j);
					if (current!=source && !filled.contains(current)) {
						// go for tiles with troops or tiles where we can buy some
						if (current.getPopulationOf(owner, true) > 0 || (winterBudgetMA>0 && current.isOwner(owner) && ownerStat.generator.canBuildAt(world, current))) {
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
							if (winterBudgetMA>0 && current.isOwner(owner) && !current.getCivPiece().province.isStunned() && ownerStat.generator.canBuildAt(world, current)) {
								currentScore += 20;
							}
							// penalty for distant tiles
							int distance = context.getAgent().count(current);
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
								} else if (current.hasCivPiece() && !current.hasOwner()) {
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
						if (fillBasic && tile.isOwner(owner) && ownerStat.generator.canBuildAt(world, tile)) {
							// Only the remainder not covered by this tile and the borrowed
							// strength is bought, capped by money and by affordable units.
							int rebuild = movementBudget - provided - borrowed;

							// limit if bigger than we can afford
							int movementCost = ownerStat.generator.getCostFor(world.getTerrain(), rebuild);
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
								context.getMap().addProvinceEntry(tile, ownerStat, rebuild, null);
								context.getMap().isBusy();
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
							if (pieceTest.hasMovement && pieceTest.ownership.isOwnedBy(owner) && !pieceTest.reachability.isSelected()) {
								piece = pieceTest;
								break; // we need ANY piece from this tile
							}
						}
						if (piece!=null) {
							Province[] path = piece.reachability.findPath(context.getAgent(), world, source, true);
							if (path!=null) {
								boolean forcedAttack = false;
								if (tile.hasCommandoUnit(owner)) {
									// A leader's tile attacks with full force only when the player
									// has no reserve needs. Otherwise the reserve stays behind.
									forcedAttack = owner.getCachedTotal(world)==0;
									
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
										movementCostCommando = piece.movement.getConsumeAmount(world.getTerrain(), provided);
									} else {
										movementCostCommando = piece.movement.getSupplyAmount(world.getTerrain(), provided);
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
									if (world.getSettings().isActionPointsEnabled() && owner.getGold()<ownerStat.movement.getMoveCost(world)) {
										hasMore = false;
									} else {									
										// do it...
										context.getMap().setProvinceBorders(tile, owner, path, provided, forcedAttack);
										context.getMap().isBusy();
										
										// update remaining demand
										movementBudget-=provided;
									}
								} else {
									hasMore = false;
								}
							} else {
								if (DebugFlags.isDebug()) {
									Log.debug("AI/Tactical Error: No path for movement/attack for " + owner + " and tiles \"" + tile.getName() + "\" --> \"" + source.getName() + "\".");
								}
								hasMore = false;
							}
						} else {
							if (DebugFlags.isDebug()) {
								Log.debug("AI/Tactical Error: No piece found for movement/attack for " + owner + " and source tile \"" + tile.getName() + "\".");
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
			if (owner.getGold()<ownerStat.movement.getMoveCost(world) || owner.getGold()<ownerStat.generator.getBuildPoints()) {
				break;
			}
		}
		
		// SAVAGE ONLY: raze a settlement we can't hold
		if (context.getScheduler()==AiLevel.SAVAGE && world.getSettings().allowsAbandon() && owner.militaryState.countRelations(Stance.AT_WAR)>=1 && owner.getCash()<=10) {
			Province preferredLocation = null;
			int preferredLocationScore = Integer.MIN_VALUE;
			for (int i=0; i<map.getItemCount(); i++) {
				Province tile = map.getItem(i);

				// only structures without our leader
				if (tile.hasCivPiece() && !tile.hasCommandoUnit(owner)) {
					Snapshot liv = tile.getCivPiece();
					
					if (									
						// ours
						liv.ownership.isOwnedBy(owner) 
						// not already ruined
						&& !liv.province.isStunned()
						// enough action points
						&& owner.getGold()>=liv.province.getTerrain()
						// large enough
						&& liv.province.getPopulation()>=20
					) {
						// compare our defense with the hostile strength around it
						int myDefense = tile.getPopulationOf(owner, false);
						int enemyDefense = 0;
						for (int handIndex=0; handIndex<tile.getBorderCount(); handIndex++) {
							enemyDefense += tile.getNeighbor(handIndex).getEnemyStrength(owner);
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
				context.getMap().thawSnapshot(preferredLocation.getCivPiece());
				context.getMap().isBusy();
			}
		}
		
		// reinforce the most endangered front tile
		boolean foundDefense;
		// The condition is evaluated after each pass, using the foundDefense value that pass left.
		for (boolean keepDefending=true; keepDefending; keepDefending = foundDefense && owner.getGold()<=ownerStat.movement.getMoveCost(world) && owner.getGold()<=ownerStat.generator.getBuildPoints()) {
			Province defendTile = null;
			int defendTileScore = Integer.MIN_VALUE;
			for (int i=0; i<map.getItemCount(); i++) {
				if (context.getPlanner().getAlliedDistance(i)==0) {
					Province current = map.getItem(i);
					if (current.isOwner(owner) && !current.getCivPiece().province.isStunned()) {
						// hostile pressure minus our own defense
						int currentScore = -current.getPopulationOf(owner, false) - (current.getCivPiece().province.isDefense() ? 10 : 0);
						for (int j=0; j<current.getBorderCount(); j++) {
							Province neighbor = current.getNeighbor(j);
							currentScore += neighbor.getEnemyStrength(owner) + neighbor.getNeutralStrength(owner);
							if (context.getPlanner().getAlliedDistance(map.indexOf(neighbor))<0) {
								currentScore += neighbor.getPopulationOf(owner, true);
							}
							if (neighbor.getTerrain().isWater()) {
								currentScore -= 3;
							} else {
								currentScore += 5;
							}
						}
						// Threat lowers the score tenfold, and wealth adds 2 per 10000.
						currentScore = currentScore - 10*context.getPlanner().getThreat(i) + 2*(current.getCivPiece().province.getWealth()/10000);
						if (currentScore>defendTileScore) {
							defendTile = current;
							defendTileScore = currentScore;
						}
					}
				}
			}
			foundDefense = defendTile!=null;
			if (defendTile!=null) {
				// pull troops from the strongest neighbor behind the front
				Province supplyTile = null;
				int supplyTileStrength = 0;
				for (int j=0; j<defendTile.getBorderCount(); j++) {
					Province current = defendTile.getNeighbor(j);
					// Suppliers must lie behind the front, which is a negative distance, and water
					// tiles qualify only when naval targets are allowed.
					if ((world.getSettings().allowsWaterTravel() || !current.getTerrain().isWater()) && context.getPlanner().getAlliedDistance(map.indexOf(current))<0) {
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
						if (pieceTest.hasMovement && pieceTest.ownership.isOwnedBy(owner) && !pieceTest.reachability.isSelected()) {
							piece = pieceTest;
							break; // we need ANY piece from this tile
						}
					}
					if (piece!=null) {
						Province[] path = piece.reachability.findPath(context.getAgent(), world, defendTile, false);
						if (path!=null) {
							int provided = piece.troops.getValue();
							if (supplyTile.hasCommandoUnit(owner)) {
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
									movementCostCommando = piece.movement.getConsumeAmount(world.getTerrain(), provided);
								} else {
									movementCostCommando = piece.movement.getSupplyAmount(world.getTerrain(), provided);
								}
								
								// reduce to what we can afford
								if (movementCostCommando!=0 && movementCostCommando > owner.getCash()) {
									int alternativeBudget = (owner.getCash()*provided)/movementCostCommando;
									provided = alternativeBudget - 1; // keep a one-unit buffer
								}
							}
							
							if (provided>0) {
								if (world.getSettings().isActionPointsEnabled() && owner.getGold()<ownerStat.movement.getMoveCost(world)) {
									foundDefense = false;
								} else {
									context.getMap().setProvinceBorders(supplyTile, owner, path, provided, false);
									context.getMap().isBusy();
								}
							} else {
								foundDefense = false;
							}
						} else {
							if (DebugFlags.isDebug()) {
								Log.debug("AI/Tactical Error: No path for movement/defense for " + owner + " and tiles \"" + supplyTile.getName() + "\" --> \"" + defendTile.getName() + "\".");
							}
							foundDefense = false;
						}
					} else {
						if (DebugFlags.isDebug()) {
							Log.debug("AI/Tactical Error: No piece found for movement/defense for " + owner + " and source tile \"" + supplyTile.getName() + "\".");
						}
						foundDefense = false;
					}
				} else {
					// nobody to pull from: buy troops or upgrade the structure
					int currentDefense = defendTile.getPopulationOf(owner, false);
					int rebuild = -currentDefense;
					for (int j=0; j<defendTile.getBorderCount(); j++) {
						Province neighbor = defendTile.getNeighbor(j);
						rebuild += neighbor.getEnemyStrength(owner) + neighbor.getNeutralStrength(owner);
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
					int movementCost = ownerStat.generator.getCostFor(world.getTerrain(), rebuild);
					if (movementCost!=0 && movementCost>owner.getCash()) {
						// When money is short, the same proportional cut minus one is applied.
						rebuild = (owner.getCash()*rebuild)/movementCost - 1;
					}
					
					// buy troops unless upgrading the structure is cheaper
					boolean buyArmy;
					if (rebuild>=1) {
						if (defendTile.hasCivPiece()) {
							Snapshot structure = defendTile.getCivPiece();
							if (structure.province.canSetDefense(world) && structure.province.hasOwner(owner)) {
								// The upgrade cost is discounted by the upgrade bonus, so a cost
								// of 300 with a 50 bonus compares as 200.
								int upgradeCost = structure.province.countRecord(world.getTerrain())*100/(100+structure.civilization.getRangeMin());
								int armyDefense = defendTile.getPopulationOf(owner, false);
								// The upgrade wins when it is cheaper than buying the strength
								// already on the tile.
								if (upgradeCost<ownerStat.generator.getCostFor(world.getTerrain(), armyDefense)) {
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
						if (world.getSettings().isActionPointsEnabled() && owner.getGold()<ownerStat.generator.getBuildPoints()) {
							foundDefense = false;
						} else {
							context.getMap().addProvinceEntry(defendTile, ownerStat, rebuild, null);
							context.getMap().isBusy();
							winterBudgetMA-=rebuild;
						}
					} else if (defendTile.hasCivPiece()) {
						Snapshot structure = defendTile.getCivPiece();
						boolean upgrade;
						if (structure.province.canSetDefense(world) && structure.province.hasOwner(owner)) {
							if (structure.civilization.getBuildPoints()<=owner.getGold()) {
								upgrade = true;
							} else {
								upgrade = false;
							}
						} else {
							upgrade = false;
						}
						if (upgrade) {
							if (world.getSettings().isActionPointsEnabled() && owner.getGold()<structure.civilization.getBuildPoints()) {
								foundDefense = false;
							} else {
								context.getMap().showSnapshot(structure);
								context.getMap().isBusy();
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
			for (int i=0; i<map.getItemCount(); i++) {
				// go through all tiles where we have movable troops
				Province current = map.getItem(i);
				if (current.getPopulationOf(owner, true) > 0) {
					// get score for this tile
					int currentScore;
					if (plannedWithWar) {
						// at war: distance from the front weighs less
						currentScore = (MathUtil.abs(context.getPlanner().getAlliedDistance(i))*(500) + context.getPlanner().getThreat(i)*100) + current.getPopulationOf(owner, true);
					} else {
						// at peace: distance from the front comes first
						currentScore = (MathUtil.abs(context.getPlanner().getAlliedDistance(i))*(100000) + context.getPlanner().getThreat(i)*100) + current.getPopulationOf(owner, true);
					}

					// less likely where our leader is
					if (current.hasCommandoUnit(owner)) {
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
					if (pieceTest.hasMovement && pieceTest.ownership.isOwnedBy(owner) && !pieceTest.reachability.isSelected()) {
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
						int insurgen = context.getPlanner().getThreat(sourceIndex);
						int cp = MathUtil.abs(context.getPlanner().getAlliedDistance(sourceIndex));
						hasMoney = (cp>=2 && insurgen>=4);

						// or highly threatened with a large piece
						if (!hasMoney) {
							hasMoney = insurgen>=5 && piece.troops.getValue()>(budgetBasicWinter*4);
						}

						// or at peace with a very large piece
                        hasMoney = hasMoney || (!plannedWithWar)
                                && piece.troops.getValue()>(budgetBasicWinter*6);
					}
					
					if (hasMoney) {
						int provided = piece.troops.getValue();
						// Without a deficit, budgetBasicWinter of strength is kept and only the
						// rest is regrouped.
						if (buildingMoneyRatio<=0) {
                            if (piece.troops.getValue()-provided< budgetBasicWinter) {
								provided = piece.troops.getValue() - budgetBasicWinter;
                            }
						}
						if (piece.ownership.isCommando()) { // keep the leader's reserve
							// A leader always keeps at least the reserve.
							if (piece.troops.getValue()-provided<winterReserveMA) {
								provided = piece.troops.getValue() - winterReserveMA;
							}
						}
						if (provided>0 && piece.hasGenerator && piece.clearing.getCost()<=owner.getGold()
								&& (!world.getSettings().isActionPointsEnabled() || owner.getGold()>=ownerStat.generator.getBuildPoints())) {
							context.getMap().setProvinceOwner(source, owner, provided);
							context.getMap().isBusy();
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
									(!world.getSettings().allowsWaterTravel() && current.getTerrain().isWater()) 
									// casual level avoids settlements unless ours or not at war
									|| (context.getScheduler()==AiLevel.CASUAL && current.hasCivPiece() && !(current.hasOwner() && (current.isOwner(owner) || current.getOwner().militaryState.getRelation(owner)!=Stance.AT_WAR)))
								)) {

								// easy way to get an area id
								int index = map.indexOf(current);								

								// score by distance to the front and threat
								int currentScore = -MathUtil.abs(context.getPlanner().getAlliedDistance(index)) * 4
										- context.getPlanner().getThreat(index);

                                if (currentScore>targetScore) {
									target = current;
									targetScore = currentScore;
								}
							}
						}
						if (target!=null) {
							// follow to target and check that we have a path
							Province[] path = piece.reachability.findPath(context.getAgent(), world, target, false);
							if (path!=null) {
								int provided = piece.troops.getValue();
								if (piece.ownership.isCommando()) { // keep the leader's reserve
									provided-=winterReserveMA;
									if (provided<0) {
										provided=0;
									}
								}
								if (source.getTerrain().isWater()!=target.getTerrain().isWater()) {
									int movementCostCommando;
									if (source.getTerrain().isWater()) {
										movementCostCommando = piece.movement.getConsumeAmount(world.getTerrain(), provided);
									} else {
										movementCostCommando = piece.movement.getSupplyAmount(world.getTerrain(), provided);
									}

									// reduce to what we can afford
									if (movementCostCommando!=0 && movementCostCommando > owner.getCash()) {
										int alternativeBudget = (owner.getCash()*provided)/movementCostCommando;
										provided = alternativeBudget - 1; // keep a one-unit buffer
									}
								}
								if (provided>0 && (!world.getSettings().isActionPointsEnabled()
										|| owner.getGold()>=ownerStat.movement.getMoveCost(world))) {
									context.getMap().setProvinceBorders(source, owner, path, provided, false);
									context.getMap().isBusy();
									foundReorganize = true;
								}
							} else {
								if (DebugFlags.isDebug()) {
									Log.debug("AI/Tactical Error: No path for movement/reorganize for " + owner + " and tiles \"" + source.getName() + "\" --> \"" + target.getName() + "\".");
								}
							}
						}
					}
				} else {
					if (DebugFlags.isDebug()) {
						Log.debug("AI/Tactical Error: No piece found for reorganize for " + owner + " and source tile \"" + source.getName() + "\".");
					}
				}
			}
		}
		
		// buy a special unit if enabled
		if (world.getSettings().hasSpecialUnits()) {
			// find the first matching piece type
			SnapshotData my_home_region = null;
			for (int i=0; i<world.getPieceTotal(); i++) {
				SnapshotData region = world.getPiece(i);
				// The first buyable (generator), non-naval (may stand on land), non-exclusive
				// commando type that needs at least two inventions is used.
				if (region.hasGenerator && !(region.hasPosition && !region.position.getCanTakeAction()) && !region.generator.isExclusive()
						&& region.hasOwnership && region.detection.isCommandable() && region.generator.getAllowedTypes().length>=2) {							
					my_home_region = region;
					break; // simply take the first one
				}
			}

			// only if we have enough money and are not at war
			if (my_home_region!=null && (450*my_home_region.generator.getCostFor(world.getTerrain(), 1)/100)<owner.getCash() && owner.militaryState.countRelations(Stance.AT_WAR)==0) {
				Province my_empire = null;
				int my_empire_size = Integer.MIN_VALUE;
				for (int i=0; i<map.getItemCount(); i++) {
					Province currentTile = map.getItem(i);
					if (currentTile.isOwner(owner) && context.getPlanner().getAlliedDistance(i)==0) { // only on the front
						boolean watches_region = false;
						for (int i2=0; i2<currentTile.getPieceCount(); i2++) {
							if (currentTile.getPiece(i2).getData().equals(my_home_region)) {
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
									cur_my_empire_size+=currentNeighbor.getPopulation()-currentNeighbor.getPopulationOf(owner, false);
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
					context.getMap().addProvinceEntry(my_empire, my_home_region, 1, null); // one will do
					context.getMap().isBusy();
				}
			}
		}
	}
	
}

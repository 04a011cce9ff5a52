/*
 * Plans one AI player's turn in fixed phases. First it adjusts the player's mood toward every
 * other player in the Ledger from current relations, foreign units on its land, its own recent
 * cease fires and war declarations, and messages and requests received last turn. It then rates
 * each player's strength (potency), splits a budget into three Treasury pools, accepts or ignores
 * incoming requests, and issues its own warnings, alliance, end-war, war, trade, support and
 * province offers. Last, it picks research, research spending and unit builds, sets a support
 * level, and merges the pools before calling TacticalPlanner. Per-opponent Schedule entries in the
 * Ledger carry mood, level and the turn stamps that the 10-, 12- and 14-turn waits compare
 * against.
 */
package com.brineno.app.ai.planner;

import com.brineno.app.game.logic.control.ai.personality.AiPersonality;
import com.brineno.app.ai.scoring.ledger.Ledger;
import com.brineno.app.game.logic.control.ai.planning.schedule.Schedule;
import com.brineno.app.ai.tactics.TacticalPlanner;
import com.brineno.app.world.World;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.input.GameController;
import com.brineno.app.messages.Message;
import com.brineno.app.action.CeaseFire;
import com.brineno.app.action.DeclareWar;
import com.brineno.app.orders.AllianceOrder;
import com.brineno.app.orders.DeclareWarOrder;
import com.brineno.app.orders.DiplomacyOrder;
import com.brineno.app.orders.DiplomacyOrder2;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.brineno.app.search.Searcher;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.AiMessage;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.CombatModifier;
import com.brineno.app.diplomacy.CombatStats;
import com.brineno.app.diplomacy.EventType;
import com.brineno.app.diplomacy.Inquiry;
import com.brineno.app.diplomacy.Nation;
import com.brineno.app.diplomacy.Negotiation;
import com.brineno.app.diplomacy.PercentLevel;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.diplomacy.RequestStatus;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.diplomacy.Structure;
import com.brineno.app.diplomacy.Topic;
import com.brineno.app.diplomacy.TopicMessage;
import com.brineno.app.save.Record;
import com.brineno.app.analysis.UnitStats;
import com.brineno.app.objective.RankingTable;
import com.brineno.app.state.Snapshot;
import com.brineno.app.data.Unit;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.game.ai.AiLevel;

import java.util.Comparator;

public final class AiTurnPlanner {
	/**
	 * Entry point: bundles the inputs into one TurnContext and runs planActions, which ends by
	 * handing the same context to TacticalPlanner.planTurn.
	 */
	public static void planTurn(GameController controller, Searcher searcher, AiLevel level, AiPersonality personality, Ledger ledger) {
		TurnContext context = new TurnContext(controller, searcher, level, personality, ledger);
		planActions(context);
	}

	/**
	 * The phases run in a set order because later ones read what earlier ones wrote. Moods are
	 * settled before any score reads them, potency levels and income are computed before requests
	 * are answered, and each Treasury pool is drawn down before it is merged into the next.
	 */
	private static void planActions(TurnContext context) {
		ActionHandler actions = context.getMap();
		World world = context.getBoard();
		Player player = context.getEconomy();
		// Used only in the random gate that limits war targets below NORMAL_HARD.
		int localPlayerIndex = world.indexOfPlayer(player);
		
		int playerCount = world.count();
		MapState tiles = world.getTiles();

		AiLevel level = context.getScheduler();
		AiPersonality personality = context.getStrategy();
		Ledger ledger = context.getLedger();
		
		// Only the SUBMIT_DEMAND acceptance reads this. It picks between a plain one-in-three
		// chance and a one-in-two chance that also needs an income lead.
		boolean peaceInGame = world.countActivePlayers() >= 2; 
		// The Record used as the payment side of trade and province offers and to price research
		// candidates.
		Record dollars = world.getTerrain();
		
		int baseRank = tiles.getSettings().getBaseRank();
		
		// Most diplomatic moves below go ahead only when the cached rank plus the move's rank
		// effect stays above this limit. Example: baseRank 60 gives 65, and baseRank 97 is held at
		// 100.
		int diplomaticLimit = baseRank + 5;
		if (diplomaticLimit > 100) {
			diplomaticLimit = 100;
		}
		
		// Built once here and refreshed through apply after the research spending is set and after
		// each unit is added.
		CombatStats combatStats = CombatStats.create(world, player);
		CombatModifier[] details = new CombatModifier[world.getLastPlayerIndex()];
		for (int record = 0; record < world.getLastPlayerIndex(); record++) {
			details[record] = CombatModifier.create(world, player, world.getPlayer(record));
		}
		// Supplies the reference price that every trade test below compares an offer against.
		com.brineno.app.save.Snapshot mapSnapshot = tiles.getSnapshot();
		
		// drop structures older than two turns
		int investment = 0;
		// The index advances only when an entry is kept. After a removal, the entry that slides
		// into the same slot is checked next, and entries from the last two turns stay.
		while (investment < player.getEconomy().size()) {
			Structure invest = player.getEconomy().getEntry(investment);
			if (invest.getTurn() < world.getClock().getTurn() - 2) {
				actions.removeStructure(invest);
				actions.isBusy();
			} else {
				investment++;
			}
		}
		
		// Collects players at war with one of our allies or protectorates. The aggression warnings
		// later read it.
		OrderedObjectSet guilty = new OrderedObjectSet(playerCount - 1);
		for (int i = 0; i < playerCount; i++) {
			Player otherPlayer = world.getPlayerAt(i);
			if (otherPlayer.isAlive() && !otherPlayer.equals(player)) {
				// Entries are created on demand, so every living opponent reached here has a
				// Schedule before any score reads it.
				Schedule state = ledger.getOrCreateEntry(otherPlayer);
				
				// On SAVAGE, mood toward non-AI players has a one-in-three chance each turn to
				// drop by 2.
				if (level == AiLevel.SAVAGE && !AiLevel.isAiPlayer(otherPlayer.getConfig())) {
					if (ledger.getExtras().nextInt(3) == 0) {
						state.setMood(state.getMood() - 2);
					}
				}
				
				Province2 home = otherPlayer.getCapital();
				// A player holding our own capital gets mood Integer.MAX_VALUE and skips the rest
				// of this pass, including the war-start snapshot. The war target search also
				// excludes it.
				if (home != null && home.equals(player.getCapital())) {
					state.setMood(Integer.MAX_VALUE);
					continue;
				}
				
				Stance stance = player.militaryState.getRelation(otherPlayer);
				// Each relation adds its own personality gene every turn, so mood keeps drifting
				// while a relation lasts. An unknown relation is only logged.
				switch (stance) {
				case NEUTRAL:
					state.setMood(state.getMood() + personality.getGene0());
					break;
				case ALLIANCE:
					state.setMood(state.getMood() + personality.getGene1());
					break;
				case AT_WAR:
					state.setMood(state.getMood() + personality.getGene2());
					// A war without a recorded deadline gets its war-start snapshot (our level,
					// their level, turn) here. The end-war scoring below
					// reads these values.
					if (!state.hasDeadline()) {
						state.setDeadline(world.getClock().getTurn());
						state.setPriority(state.getLevel());
						state.setRank(ledger.getLevel());
					}
					break;
				case AT_PEACE:
					state.setMood(state.getMood() + personality.getGene3());
					break;
				case CEASE_FIRE:
					state.setMood(state.getMood() + personality.getGene4());
					break;
				case PROTECTOR:
					state.setMood(state.getMood() + personality.getGene5());
					break;
				case PROTECTORATE:
					state.setMood(state.getMood() + personality.getGene6());
					break;
				default:
					Log.error("Relation not implemented: " + stance);
				}
				
				// gene7 is added once for each third player that is at war with both this opponent
				// and one of our friends. Two such wars add it twice.
				for (int i2 = 0; i2 < playerCount; i2++) {
					Player otherPlayer2 = world.getPlayerAt(i2);
					if ((otherPlayer != otherPlayer2) && (player != otherPlayer2)) {
						if ((otherPlayer.militaryState.getRelation(otherPlayer2) == Stance.AT_WAR)
							&& ((player.militaryState.getRelation(otherPlayer2) == Stance.ALLIANCE) || (player.militaryState.getRelation(otherPlayer2) == Stance.PROTECTORATE))) {
							// otherPlayer is at war with one of our friends
							guilty.add(otherPlayer);
							state.setMood(state.getMood() + personality.getGene7());
						}
					}
				}
			}
		}
		
		// Pieces are scanned from the end of the list. An intruding player is penalised once per
		// turn however many of its units stand on our land, because of the contains check.
		OrderedObjectSet infidels = new OrderedObjectSet(2 * playerCount);
		for (int usurper = world.getPieceListTotal() - 1; usurper >= 0; usurper--) {
			Snapshot snapshot = world.getPieceSnapshot(usurper);
			if (snapshot.hasMovement && snapshot.hasOwnership) {
				Player usurpingPlayer = snapshot.ownership.getPlayer();
				if ((player != usurpingPlayer) && (usurpingPlayer != null)) {
					if (snapshot.map.isPlaced() && (snapshot.map.getLocation().getOwner() == player)) {
						// units of another player stand on our land
						Stance usurpingRelation = player.militaryState.getRelation(usurpingPlayer);
						// Units of allies and protectors may stand on our land without penalty.
						if ((usurpingRelation != Stance.ALLIANCE) && (usurpingRelation != Stance.PROTECTOR)) {
							if (!infidels.contains(usurpingPlayer)) {
								infidels.add(usurpingPlayer);
								Schedule state = ledger.getOrCreateEntry(usurpingPlayer);
								state.setMood(state.getMood() + personality.getGene8());
							}
						}
					}
				}
			}
		}
		
		// Walks the action list in the handler. Only entries where we are the first player count.
		for (int index = 0; index < actions.getCount(); index++) {
			Message inElement = actions.getPlayerAt(index);
			if (inElement instanceof CeaseFire) {
				CeaseFire ceaseFire = (CeaseFire) inElement;
				if (player.equals(ceaseFire.getFirstPlayer(world))) {
					Schedule schedule = ledger.getOrCreateEntry(ceaseFire.getSecondPlayer(world));
					schedule.setMood(schedule.getMood() + personality.getGene9());
				}
				continue;
			}
			
			if (inElement instanceof DeclareWar) {
				DeclareWar aggression = (DeclareWar) inElement;
				if (player.equals(aggression.getFirstPlayer(world))) {
					Schedule schedule = ledger.getOrCreateEntry(aggression.getSecondPlayer(world));
					// Unlike the relation pass above, a war we declared resets the war-start
					// snapshot even when one already exists.
					schedule.setMood(schedule.getMood() + personality.getGene10());
					schedule.setDeadline(world.getClock().getTurn());
					schedule.setPriority(schedule.getLevel());
					schedule.setRank(ledger.getLevel());
				}
			}
		}

		// Handles entries from the previous turn only (turn minus 1) that are addressed to us.
		// Non-AiMessage entries are cast straight to TopicMessage, so the list is expected to hold
		// only these two kinds.
		for (int structureIndex = 0; structureIndex < player.getEconomy().size(); structureIndex++) {
			Structure structure = player.getEconomy().getEntry(structureIndex);
			if (structure.getTurn() == (world.getClock().getTurn() - 1)) {
				if (structure.getTarget().equals(player)) {
					
					if (structure instanceof AiMessage) {
						AiMessage aiMessage = (AiMessage) structure;
						String message = aiMessage.getText();
						
						// The texts must match exactly. They move mood by +1, -10 and -20, and any
						// other text is ignored apart from a debug log.
						if ("MessageAIPeacefulCoexistence[i18n]: I believe we share common values and we are looking forward for peaceful coexistence with your great nation.".equals(message)) {
							Schedule schedule = ledger.getOrCreateEntry(structure.getOwner());
							schedule.setMood(schedule.getMood() + 1);
							
						} else if ("MessageAITerritoryConcerns[i18n]: Please be advised to stay out of our territory or else retaliations will follow.".equals(message)) {
							Schedule schedule = ledger.getOrCreateEntry(structure.getOwner());
							schedule.setMood(schedule.getMood() - 10);
							
						} else if ("MessageAIAtWarWithFriends[i18n]: You are at war with one of our friends. Please cease all offensive actions or retaliations will follow.".equals(message)) {
							Schedule schedule = ledger.getOrCreateEntry(structure.getOwner());
							schedule.setMood(schedule.getMood() - 20);
							
						} else if (DebugFlags.isDebug()) {
							Log.debug("Cannot process message to AI: \"" + message + "\".");
						}
					} else {
						TopicMessage wish = (TopicMessage) structure;
						ActionKind wishID = wish.getTopic();
						if (wish.getStatus() == RequestStatus.REQUEST) {
							// These kinds change no mood when requested. Several are answered
							// later in the response pass.
							switch (wishID) {
							case PLACE_CALL:
							case PLACE_SELL:
							case ALLIANCE:
							case PEACE:
							case CEASE_FIRE_2:
							case CEASE_FIRE_3:
							case CEASE_FIRE_4:
							case CEASE_FIRE_5:
							case CEASE_FIRE_6:
							case CEASE_FIRE_7:
							case JOIN_WAR:
							case SUPPORT_QUERY:
								break;
							// The offer is what they pay per unit we give, times 10, and it is
							// compared against our price. Example: fromArmies 30 for toArmies 10
							// gives offer 30. With price 70, 60 is below 70, so gene11 applies.
							// With price 14, offer 30 exceeds 28, so gene12 applies.
							case TRADE_CALL:
								{
									Schedule schedule = ledger.getOrCreateEntry(wish.getOwner());
									Record record = wish.getTarget2().getTo();
									int quantity = wish.getTarget2().getToArmies();
									// A zero quantity leaves the mood unchanged and avoids
									// dividing by zero.
									if (quantity == 0) {
										break;
									}
									int offer = (10 * wish.getTarget2().getFromArmies()) / quantity;
									
									int price = mapSnapshot.score(record, false);
									if ((offer * 2) < price) {
										schedule.setMood(schedule.getMood() + personality.getGene11());
									} else if (offer > (price * 2)) {
										schedule.setMood(schedule.getMood() + personality.getGene12());
									}
								}
								break;
							// Mirror of TRADE_CALL. The price is for what they give, and the offer
							// is what they ask per unit given, times 10.
							case TRADE_SELL:
								{
									Schedule schedule = ledger.getOrCreateEntry(wish.getOwner());
									Record record = wish.getTarget2().getFrom();
									int quantity = wish.getTarget2().getFromArmies();
									if (quantity == 0) {
										break;
									}
									int offer = (10 * wish.getTarget2().getToArmies()) / quantity;
									
									int price = mapSnapshot.score(record, true);
									if ((offer * 2) < price) {
										schedule.setMood(schedule.getMood() + personality.getGene45());
									} else if (offer > (price * 2)) {
										schedule.setMood(schedule.getMood() + personality.getGene122());
									}
								}
								break;
							case SUBMIT_DEMAND:
								{
									Schedule schedule = ledger.getOrCreateEntry(wish.getOwner());
									schedule.setMood(schedule.getMood() + personality.getGene123());
								}
								break;
							case SUBMIT_OFFER:
								{
									Schedule schedule = ledger.getOrCreateEntry(wish.getOwner());
									schedule.setMood(schedule.getMood() + personality.getGene124());
								}
								break;
							case SUPPORT_OFFER:
								{
									// only the first support offer of the turn counts
									boolean found = false;
									// Any earlier entry in the list counts, whoever sent it, as
									// long as it is a last-turn SUPPORT_OFFER request to us.
									for (int search = 0; search < structureIndex; search++) {
										Structure searchStructure = player.getEconomy().getEntry(search);
										if ((searchStructure.getTurn() == (world.getClock().getTurn() - 1)) && (searchStructure.getTarget().equals(player))) {
											if (searchStructure instanceof TopicMessage) {
												TopicMessage searchWish = (TopicMessage) searchStructure;
												ActionKind searchWishID = searchWish.getTopic();
												
												if ((searchWish.getStatus() == RequestStatus.REQUEST) && (searchWishID == ActionKind.SUPPORT_OFFER)) {
													found = true;
												}
											}
										}
									}
									
									if (!found) {
										Schedule schedule = ledger.getOrCreateEntry(wish.getOwner());
										int demand = CombatModifier.create(world, player, wish.getTarget2().getFrom()).calculatePositive();
										// The mood gain scales with how much of our positive
										// combat demand the offer covers, capped at 100 percent.
										// Example: fromArmies 20 against demand 50 gives value 40,
										// so gene125 × 40 / 100 is added. A demand of 0 is treated
										// as 1.
										int value = (100 * wish.getTarget2().getFromArmies()) / ((demand > 0) ? demand : 1);
										value = (value > 100) ? 100 : value;
										schedule.setMood(schedule.getMood() + ((value * personality.getGene125()) / 100));
									}
								}
								break;
							default:
								Log.error("Cannot handle topic: " + wishID);
							}
							
						} else {
							// Any status other than RESPONSE_ACCEPTED counts as a refusal.
							// TRADE_CALL and TRADE_SELL share genes 25 and 26, and the PLACE kinds
							// leave mood alone.
							Schedule schedule = ledger.getOrCreateEntry(wish.getOwner()); 
							int mood = schedule.getMood();
							
							boolean positive = wish.getStatus() == RequestStatus.RESPONSE_ACCEPTED;
							switch (wishID) {
							case ALLIANCE:
								mood += (positive) ? personality.getGene13() : personality.getGene14();
								break;
							case PEACE:
								mood += (positive) ? personality.getGene15() : personality.getGene16();
								break;
							case SUBMIT_DEMAND:
								mood += (positive) ? personality.getGene17() : personality.getGene18();
								break;
							case SUBMIT_OFFER:
								mood += (positive) ? personality.getGene19() : personality.getGene20();
								break;
							case CEASE_FIRE_2:
							case CEASE_FIRE_3:
							case CEASE_FIRE_4:
							case CEASE_FIRE_5:
							case CEASE_FIRE_6:
							case CEASE_FIRE_7:
								mood += (positive) ? personality.getGene21() : personality.getGene22();
								break;
							case SUPPORT_OFFER:
								mood += (positive) ? personality.getGene23() : personality.getGene24();
								break;
							case TRADE_CALL:
								mood += (positive) ? personality.getGene25() : personality.getGene26();
								break;
							case TRADE_SELL:
								mood += (positive) ? personality.getGene25() : personality.getGene26();
								break;
							case SUPPORT_QUERY:
								mood += (positive) ? personality.getGene27() : personality.getGene28();
								break;
							case PLACE_CALL:
							case PLACE_SELL:
								break;
							case JOIN_WAR:
								mood += (positive) ? personality.getGene29() : personality.getGene30();
								break;
							default:
								Log.error("Cannot handle topic: " + wishID);
							}
							
							schedule.setMood(mood);
						}
					}
				}
			}
		}
		
		// missileRange holds, for each player, the lowest estimated cost to take one of its land
		// provinces. We get Integer.MIN_VALUE and dead players get Integer.MAX_VALUE. threatIndex
		// later turns these costs into ranks.
		int[] missileRange = new int[playerCount];
		int[] threatIndex = new int[playerCount];
		for (int otherPlayerIndex = 0; otherPlayerIndex < playerCount; otherPlayerIndex++) {
			Player otherPlayer = world.getPlayerAt(otherPlayerIndex);
			if (player == otherPlayer) {// local player
				missileRange[otherPlayerIndex] = Integer.MIN_VALUE;
			} else if (!otherPlayer.isAlive()) {// dead player
				missileRange[otherPlayerIndex] = Integer.MAX_VALUE;
			} else {
				missileRange[otherPlayerIndex] = Integer.MAX_VALUE;
				// The owner's cached total is the divisor for the missile share below.
				int density = otherPlayer.getCachedTotal(world);
				
				for (int provinceIndex = 0; provinceIndex < tiles.getItemCount(); provinceIndex++) {
					Province map = tiles.getItem(provinceIndex);
					
					if (map.isLand() && map.isOwner(otherPlayer)) {
						// current and maximum population of the province's town (none: 0)
						int populationAverageIndex = map.hasCivPiece() ? map.getCivPiece().province.getPopulation() : 0;
						int populationGoalIndex = map.hasCivPiece() ? map.getCivPiece().civilization.getResidentCap() : 0;
						
						// The plain cost is gene35 times the town's maximum population. A province
						// without a town costs 0.
						int instantCost = personality.getGene35() * populationGoalIndex;
						
						if (populationAverageIndex != populationGoalIndex) {
							// If the province is below its maximum, the alternative is a mixed
							// attack: 30% of the current population is lost to troops and 70% to
							// missiles, with the missile share divided by the owner's province count. The
							// cheaper of the two options is used.
							int lostViaTroops = ((populationAverageIndex * 30) / 100);   
							// Example: population 50 with cap 80 gives troops 15 and a missile
							// share of 35, which with density 5 becomes 7. The mixed cost
							// gene35×15 + gene36 + gene37×7 replaces gene35×80 when it is smaller.
							int lostViaMissile = (((populationAverageIndex * 70) / 100) / density);
							int progressiveCost = (personality.getGene35() * lostViaTroops) 
								+ personality.getGene36()
								+ (personality.getGene37() * lostViaMissile);
							if (progressiveCost < instantCost) {
								instantCost = progressiveCost;
							}
						}
						
						// The minimum over the owner's land is kept. A living player with no land
						// province stays at Integer.MAX_VALUE.
						if (instantCost < missileRange[otherPlayerIndex]) {
							missileRange[otherPlayerIndex] = instantCost;
						}
					}
				}
			}
		}
		// Selection sort into ranks 1 to n. Each round gives the next rank to the unranked player
		// with the lowest cost, and ties go to the later index because of the <=. Every round
		// ranks exactly one player, so fewestIndex is found each time. Example: costs [MIN, 300,
		// 100] give ranks [1, 3, 2]. Players costlier to attack get higher ranks, and the scores
		// below weight them by 100 × rank / playerCount.
		for (int index = 0; index < missileRange.length; index++) {
			int fewestIndex = -1;
			int fewest = Integer.MAX_VALUE;
			
			for (int search = 0; search < missileRange.length; search++) {
				if ((threatIndex[search] == 0) && (missileRange[search] <= fewest)) {
					fewestIndex = search;
					fewest = missileRange[search];
				}
			}
			
			threatIndex[fewestIndex] = index + 1;
		}
		
		// Our potency becomes the ledger level and each other player's becomes its entry level,
		// whether that player is alive or dead. The war snapshots taken above read the levels
		// stored on the previous turn.
		RankingTable ranking = RankingTable.create(world.getObjective());
		int potency = computePotency(context, player, ranking.findEntry(player).getPoints().getPercent());
		int totalPotency = potency;
		ledger.setLevel(potency);
		for (int i = 0; i < playerCount; i++) {
			Player otherPlayer = world.getPlayerAt(i);
			if (player != otherPlayer) {
				int otherPotency = computePotency(context, otherPlayer, ranking.findEntry(otherPlayer).getPoints().getPercent());
				ledger.getOrCreateEntry(otherPlayer).setLevel(otherPotency);
				totalPotency += otherPotency;
			}
		}
		
		// Sums the freshly stored levels of every player at war with us.
		int enemyPotency = 0;
		for (int i = 0; i < playerCount; i++) {
			Player otherPlayer = world.getPlayerAt(i);
			
			if ((player != otherPlayer) && (player.militaryState.getRelation(otherPlayer) == Stance.AT_WAR)) {
				enemyPotency += ledger.getOrCreateEntry(otherPlayer).getLevel();
			}
		}
		
		// computePotency never returns less than 1, so this divisor is not zero. Example: enemy
		// levels 150 against our 100 give 150, and the result is capped at 10000.
		int percentage = (100 * enemyPotency) / potency;
		percentage = (percentage > 10000) ? 10000 : percentage;
		
		int income = 0;
		// Ceiling for the relation income: gene38 percent of the potency of all players, our own
		// included.
		int maxIncome = (personality.getGene38() * totalPotency) / 100;
		// Income is the gene-weighted share of each partner's level by relation. Neutral, war and
		// cease fire add nothing.
		for (int i = 0; i < playerCount; i++) {
			Player otherPlayer = world.getPlayerAt(i);
			
			if (player != otherPlayer) {
				Stance stance = player.militaryState.getRelation(otherPlayer);
				
				switch (stance) {
				case NEUTRAL:
                case AT_WAR:
                case CEASE_FIRE:
					// nothing to do here
					break;
				case ALLIANCE:
					income += (personality.getGene39() * ledger.getOrCreateEntry(otherPlayer).getLevel()) / 100;
					break;
				case AT_PEACE:
					income += (personality.getGene40() * ledger.getOrCreateEntry(otherPlayer).getLevel()) / 100;
					break;
				case PROTECTOR:
					income += (personality.getGene41() * ledger.getOrCreateEntry(otherPlayer).getLevel()) / 100;
					break;
				case PROTECTORATE:
					income += (personality.getGene42() * ledger.getOrCreateEntry(otherPlayer).getLevel()) / 100;
					break;
				default:
					Log.error("Relation not implemented: " + stance);
				}
			}
		}
		
		// Our own requests from last turn count toward income as if accepted, so pending proposals
		// leave less room under maxIncome.
		for (int portfolio = 0; portfolio < player.getEconomy().size(); portfolio++) {
			Structure invest = player.getEconomy().getEntry(portfolio);
			
			if ((invest.getOwner() == player) && (invest.getTurn() == (world.getClock().getTurn() - 1))) {
				if (invest instanceof TopicMessage) {
					TopicMessage proposalInvest = (TopicMessage) invest;
					
					ActionKind topic = proposalInvest.getTopic();
					
					if (proposalInvest.getStatus() == RequestStatus.REQUEST) {
						
						Player target = invest.getTarget();
						switch (topic) {
						case JOIN_WAR:
							
							break;
						case PLACE_CALL:
						case PLACE_SELL:
								
							break;
						case SUPPORT_QUERY:
							
							break;
						case TRADE_CALL:
						case TRADE_SELL:
							
							break;
						case ALLIANCE:
							income += (personality.getGene43() * ledger.getOrCreateEntry(target).getLevel()) / 100;
	                        break;
	                    case PEACE:
	                    	income += (personality.getGene44() * ledger.getOrCreateEntry(target).getLevel()) / 100;
	                    	break;
	                    case SUBMIT_DEMAND:
	                    	income += (personality.getGene46() * ledger.getOrCreateEntry(target).getLevel()) / 100;
	                    	break;
	                    case SUBMIT_OFFER:
	                    	income += (personality.getGene47() * ledger.getOrCreateEntry(target).getLevel()) / 100;
	                    	break;
	                    case CEASE_FIRE_2:
	                    case CEASE_FIRE_3:
	                    case CEASE_FIRE_4:
	                    case CEASE_FIRE_5:
	                    case CEASE_FIRE_6:
	                    case CEASE_FIRE_7:
	                    case SUPPORT_OFFER:
	                		// nothing to do here
	                		break;
	                	default:
	        				Log.error("Cannot respond to topic: " + topic);
						}
					}
				}
			}
		}
		
		// Budget weights before normalising: military grows with war pressure from 1500 up to
		// 5000, against a fixed 5000 and 400. Example: percentage 0 gives 1500/6900, 5000/6900 and
		// 400/6900, so 21, 72 and 5 percent. Percentage 175 or more gives 48, 48 and 3 percent.
		int max = 1500 + (20 * percentage);
		max = (max > 5000) ? 5000 : max;
		
		int allot = 5000;
		int research = 400;
		
		int total = max + allot + research;
		
		if (total > 0) {
			max = (100 * max) / total;
			allot = (100 * allot) / total;
			research = (100 * research) / total;
		}
		
		// The debug log labels the three pools military, progress and relation. The relation pool
		// is later merged into progress, and progress into military, before tactical planning.
		Treasury allotment = new Treasury(context, max);
		Treasury strategy = new Treasury(context, allot);
		Treasury missiles = new Treasury(context, research);
		if (DebugFlags.isDebug()) {
			Log.debug("QUOTA for " + player + ":"
					+ "\n  potency = " + potency
					+ "\n  allot military = " + max + "% | " + allotment.describe()
	        		+ "\n  allot progress = " + allot + "% | " + strategy.describe()
	        		+ "\n  allot relation = " + research + "% | " + missiles.describe());
		}
		
		// Goes through the player's own Inquiry entries and accepts each one through applyInquiry
		// when its economic test passes. Where a pool pays, the accepted cost is deducted so later
		// inquiries see less.
		for (int index = 0; index < player.getStats().size(); index++) {
			Topic wantID = player.getStats().get(index);
			if (wantID instanceof Inquiry) {
				Inquiry will = (Inquiry) wantID;
				EventType topic = will.getTopic();
				
				switch (topic) {
				case TRADE_ITEM_SELL:
					{
						Record record = will.getRequirement().getTarget();
						int quantity = will.getRequirement().getCost();
						if (quantity != 0) {
							int offer = (10 * will.getRequirement().getGain()) / quantity;
							
							int price = mapSnapshot.score(record, true);
							// Sells only for more than 1.5 times the reference price. Example:
							// price 20 needs an offer above 30.
							if (offer > ((price * 3) / 2)) {
								CombatModifier modifier = CombatModifier.create(world, player, record);
								int quota = modifier.calculatePositive() - modifier.calculateNegative();
								if (quota > 0) {
									if (quantity <= player.getUnitBonus(record)) {
										int cap;
						
										if (record.isLocked()) {
											// A locked record's cap is the unit bonus minus months
											// times consumption. Any other record's cap is three
											// times the net surplus. Example: quota 10 gives cap
											// 30, so selling 25 passes and selling 35 does not.
											cap = player.getUnitBonus(record) - (tiles.getDate().getMonthCount() * modifier.calculateNegative()); 
										} else {
											cap = (3 * quota);
										}
										
										if (quantity <= cap) {
											actions.applyInquiry(will, true);
											actions.isBusy();
										}
									}
								}
							}
						}
					}
					break;
				case TRADE_ITEM_CALL:
					{
						Record record = will.getRequirement().getSource();
						int quantity = will.getRequirement().getGain();
						if (quantity != 0) {
							int offer = (10 * will.getRequirement().getCost()) / quantity;
		
							int price = mapSnapshot.score(record, false);
							if ((offer * 2) < price) {
								// A buy at under half price must fit the relation pool's amount
								// for the record being paid, and the pool is reduced by that
								// amount.
								if (will.getRequirement().getCost() <= missiles.getAmount(will.getRequirement().getTarget())) {
									actions.applyInquiry(will, true);
									actions.isBusy();
									missiles.addAmount(will.getRequirement().getTarget(), -will.getRequirement().getCost());
								}
							}
						}
					}
					break;
				case ACQUIRE_TROOPS:
					// A single troop or experience purchase may use at most 5 percent of the
					// military pool's amount for that record. Example: pool 400 allows 20.
					if (will.getRequirement().getCost() <= ((5 * allotment.getAmount(will.getRequirement().getTarget())) / 100)) {
						actions.applyInquiry(will, true);
						actions.isBusy();
						allotment.addAmount(will.getRequirement().getTarget(), -will.getRequirement().getCost());
					}
					break;
				case INCREASE_EXPERIENCE:
					if (will.getRequirement().getCost() <= ((5 * allotment.getAmount(will.getRequirement().getTarget())) / 100)) {
						actions.applyInquiry(will, true);
						actions.isBusy();
						allotment.addAmount(will.getRequirement().getTarget(), -will.getRequirement().getCost());
					}
					break;
				case INCREASE_HAPPINESS:
					// Happiness is bought only while the rank is below diplomaticLimit, and it is
					// paid from the progress pool.
					if (player.getCachedRank(world) < diplomaticLimit) {
						if (will.getRequirement().getCost() <= strategy.getAmount(will.getRequirement().getTarget())) {
							actions.applyInquiry(will, true);
							actions.isBusy();
							strategy.addAmount(will.getRequirement().getTarget(), -will.getRequirement().getCost());
						}
					}
					break;
				case ACQUIRE_RESEARCH:
					// Research is bought only if its cost is within the building type's expense
					// and within one twelfth of cash.
					if (will.getRequirement().getCost() <= will.getRequirement().getBuildingType().getExpense(dollars)) {
						if (will.getRequirement().getCost() <= player.getCash() / 12) {
							actions.applyInquiry(will, true);
							actions.isBusy();
						}
					}
					break;
				default:
					Log.error("Cannot handle topic: " + topic);
				}
			}
		}
		
		// Response pass: each REQUEST from last turn addressed to us is either accepted through
		// applyMessage or left unanswered. AiMessage entries are skipped.
		for (int structureIndex = 0; structureIndex < player.getEconomy().size(); structureIndex++) {
			Structure invest = player.getEconomy().getEntry(structureIndex);
			
			if (invest.getTurn() == (world.getClock().getTurn() - 1)) {
				if (invest.getTarget() == player) {
					
					if (invest instanceof AiMessage) {
						continue;
					}
					
					TopicMessage proposalInvest = (TopicMessage) invest;
					
					ActionKind topic = proposalInvest.getTopic();
					
					
					if (proposalInvest.getStatus() == RequestStatus.REQUEST) {
						
						Player source = invest.getOwner();
						switch (topic) {
						case ALLIANCE:
							// defenderLosses is added to the rank, and the request passes only if
							// the sum still exceeds diplomaticLimit.
							if ((player.getCachedRank(world) + proposalInvest.getTarget2().getDefenderLosses()) > diplomaticLimit) {
								// Accepting must keep income, plus this partner's weighted level,
								// under maxIncome.
								if ((income + ((personality.getGene39() * ledger.getOrCreateEntry(source).getLevel()) / 100)) < maxIncome) {
									// Acceptance score: the partner's strength relative to ours
									// plus mood rescaled from -100..100 to 0..100. Example: gene48
									// 50, their level 100 and potency 100 give 5000. gene49 100 at
									// mood 0 gives 5000. The total reaches 10000, so the request
									// is accepted.
									if (((personality.getGene48() * (100 * ledger.getOrCreateEntry(source).getLevel())) / potency)
											+ (personality.getGene49() * ((ledger.getOrCreateEntry(source).getMood() + 100) / 2)) 
												>= 10000) {
										actions.applyMessage(proposalInvest, true);
										actions.isBusy();
									}
								}
							}
							
							// The stamp is set whether or not the request was accepted. Our own
							// proposals to this player then wait 12 turns from it.
							ledger.getOrCreateEntry(source).setStartTime(world.getClock().getTurn());
	                        break;
	                    case PEACE:
	                		if ((player.getCachedRank(world) + proposalInvest.getTarget2().getDefenderLosses()) > diplomaticLimit) {
								if ((income + ((personality.getGene40() * ledger.getOrCreateEntry(source).getLevel()) / 100)) < maxIncome) {
									if (((personality.getGene50() * (100 * ledger.getOrCreateEntry(source).getLevel())) / potency)
											+ (personality.getGene51() * ((ledger.getOrCreateEntry(source).getMood() + 100) / 2)) 
												>= 10000) {
										actions.applyMessage(proposalInvest, true);
										actions.isBusy();
									}
								}
							}
	                		
	                		ledger.getOrCreateEntry(source).setStartTime(world.getClock().getTurn());
	                		break;
	                    case SUBMIT_DEMAND:
	                		if ((player.getCachedRank(world) + proposalInvest.getTarget2().getDefenderLosses()) > diplomaticLimit) {
								if ((income + ((personality.getGene41() * ledger.getOrCreateEntry(source).getLevel()) / 100)) < maxIncome) {
									if (((personality.getGene52() * (100 * ledger.getOrCreateEntry(source).getLevel())) / potency)
											+ (personality.getGene53() * ((ledger.getOrCreateEntry(source).getMood() + 100) / 2)) 
												>= 10000) {
										// Even after the score passes, a demand is granted only if
										// the sender has no account, or by the chance and income
										// tests. With peaceInGame it needs a one-in-two roll and
										// our income above eight times theirs.
										if (!source.hasAccount() || (!peaceInGame && (ledger.getExtras().nextInt(3) == 0))
												|| ((peaceInGame && (ledger.getExtras().nextInt(2) == 0))
														&& (player.getCachedIncome(world) > (8 * source.getCachedIncome(world))))) {
											actions.applyMessage(proposalInvest, true);
											actions.isBusy();
										}
									}
								}
							}
	                		
	                		ledger.getOrCreateEntry(source).setStartTime(world.getClock().getTurn());
	                		break;
	                    case SUBMIT_OFFER:
	                		if ((player.getCachedRank(world) + proposalInvest.getTarget2().getDefenderLosses()) > diplomaticLimit) {
								if ((income + ((personality.getGene42() * ledger.getOrCreateEntry(source).getLevel()) / 100)) < maxIncome) {
									if (((personality.getGene54() * (100 * ledger.getOrCreateEntry(source).getLevel())) / potency)
											+ (personality.getGene62() * ((ledger.getOrCreateEntry(source).getMood() + 100) / 2)) 
												>= 10000) {
										actions.applyMessage(proposalInvest, true);
										actions.isBusy();
									}
								}
							}
	                		
	                		ledger.getOrCreateEntry(source).setStartTime(world.getClock().getTurn());
	                		break;
	                    case CEASE_FIRE_2:
	                    case CEASE_FIRE_3:
	                    case CEASE_FIRE_4:
	                    case CEASE_FIRE_5:
	                    case CEASE_FIRE_6:
	                    case CEASE_FIRE_7:
	                		// Cease fire requests skip the income headroom test that the other
	                		// treaty kinds use.
	                		if ((player.getCachedRank(world) + proposalInvest.getTarget2().getDefenderLosses()) > diplomaticLimit) {
								if (((personality.getGene63() * (100 * ledger.getOrCreateEntry(source).getLevel())) / potency)
										+ (personality.getGene64() * ((ledger.getOrCreateEntry(source).getMood() + 100) / 2)) 
											>= 10000) {
									actions.applyMessage(proposalInvest, true);
									actions.isBusy();
								}
							}

	                		ledger.getOrCreateEntry(source).setStartTime(world.getClock().getTurn());
	                		break;
	                    case SUPPORT_OFFER:
	                    	// A support offer is accepted only if it gives a non-negative amount
	                    	// and asks for nothing. Anything else sets mood to -100 and logs the
	                    	// sender's URI.
	                    	if (proposalInvest.getTarget2().getFromArmies() >= 0 && proposalInvest.getTarget2().getToArmies() <= 0) {
	                    		actions.applyMessage(proposalInvest, true);
	                    		actions.isBusy();
	                    		actions.sendNotice(source, "SupportOfferThanksETC[i18n]: We have received your support. Our opinion of you has drastically improved.");
	                    		actions.isBusy();
	                    	} else {
	                    		ledger.getOrCreateEntry(source).setMood(-100);
	                    		Log.info("AI Update/Cheat Detected by User #" + source.getConfig().getUri() + " (Support Offer)");
	                    	}
	                    	break;
	                    case SUPPORT_QUERY:
	                    	// A negative amount given sets mood to -100 and ends handling.
	                    	// Otherwise help depends on mood exceeding gene65.
	                    	if (proposalInvest.getTarget2().getFromArmies() < 0) {
	                    		ledger.getOrCreateEntry(source).setMood(-100);
	                    		Log.info("AI Update/Cheat Detected by User #" + source.getConfig().getUri() + " (Support Query)");
	                    		break;
	                    	}
	                    	
	                    	if (ledger.getOrCreateEntry(source).getMood() > personality.getGene65()) {
	                    		Record record = proposalInvest.getTarget2().getTo();
	                    		int quantity = proposalInvest.getTarget2().getToArmies();
	                    		// Decaying resources come from the relation budget. Others use the
	                    		// same surplus cap as trade sales.
	                    		if (record.getEnd() > 0) {
	                    			if (quantity <= missiles.getAmount(record)) {
	                    				actions.applyMessage(proposalInvest, true);
	                    				actions.isBusy();
	                    				missiles.addAmount(record, -quantity);
	                    			}
	                    		} else {
									CombatModifier modifier = CombatModifier.create(world, player, record);
									int quota = modifier.calculatePositive() - modifier.calculateNegative();
									if (quota > 0) {
										if (quantity <= player.getUnitBonus(record)) {
											int cap;
							
											if (record.isLocked()) {
												cap = player.getUnitBonus(record) - (tiles.getDate().getMonthCount() * modifier.calculateNegative());
											} else {
												cap = (3 * quota);
											}
					
											if (quantity <= cap) {
												actions.applyMessage(proposalInvest, true);
												actions.isBusy();
											}
										}
									}
	                    		}
	                    	}
	                    	break;
	                    case TRADE_CALL:
	                    	{
		                		// They ask to buy the `to` record from us. Example: 45 offered for
		                		// 10 units gives offer 45. With price 28 the threshold is 42, so
		                		// the sale goes ahead if the surplus cap allows.
		                		Record record = proposalInvest.getTarget2().getTo();
								int quantity = proposalInvest.getTarget2().getToArmies();
								if (quantity != 0) {
									int offer = (10 * proposalInvest.getTarget2().getFromArmies()) / quantity;
	
									int price = mapSnapshot.score(record, false);
									if (offer > ((price * 3) / 2)) {
										CombatModifier modifier = CombatModifier.create(world, player, record);
										int quota = modifier.calculatePositive() - modifier.calculateNegative();
										if (quota > 0) {
											if (quantity <= player.getUnitBonus(record)) {
												int cap;
								
												if (record.isLocked()) {
													cap = player.getUnitBonus(record) - (tiles.getDate().getMonthCount() * modifier.calculateNegative());
												} else {
													cap = (3 * quota);
												}
						
												if (quantity <= cap) {
													actions.applyMessage(proposalInvest, true);
													actions.isBusy();
												}
											}
										}
									}
								}
	                    	}
	                		break;
	                    case TRADE_SELL:
	                    	{
		                    	// They sell the `from` record. The purchase needs a price under
		                    	// half and a payment that fits the relation pool for the record
		                    	// they want, which is then reduced.
		                    	Record record = proposalInvest.getTarget2().getFrom();
								int quantity = proposalInvest.getTarget2().getFromArmies();
								if (quantity != 0) {
									int offer = (10 * proposalInvest.getTarget2().getToArmies()) / quantity;
									
									int price = mapSnapshot.score(record, true);
									if ((offer * 2) < price) {
										if (proposalInvest.getTarget2().getToArmies() <= missiles.getAmount(proposalInvest.getTarget2().getTo())) {
											actions.applyMessage(proposalInvest, true);
											actions.isBusy();
											missiles.addAmount(proposalInvest.getTarget2().getTo(), -proposalInvest.getTarget2().getToArmies());
										}
									}
								}
	                    	}
	                		break;
	                	case PLACE_CALL:
	                		if (proposalInvest.isAllowed(world, player)) {
	                			Province other = proposalInvest.getTarget2().getTurn();
	                			// The reference price is eight times the province's gold yield.
	                			// borders counts the province's neighbours that we own.
	                			int placeCost = 8 * other.getCivPiece().province.calcGoldYield(world, (Player) null);
	                			int borders = 0;
	                			for (int index2 = 0; index2 < other.getBorderCount(); index2++) {
	                				if (other.getNeighbor(index2).isOwner(player)) {
	                					borders++;
	                				}
	                			}
	                			
	                			// Price thresholds: levels up to NORMAL_EASY need half the price
	                			// with no shared border and the full price with one. Harder levels
	                			// need the full price and three times the price. Example: yield 10
	                			// gives price 80, so a hard AI with a shared border wants at least
	                			// 240.
	                			if ((level.isAtMost(AiLevel.NORMAL_EASY) && borders == 0 && proposalInvest.getTarget2().getFromArmies() >= (placeCost / 2))
	                					|| (!level.isAtMost(AiLevel.NORMAL_EASY) && borders 
	                					== 0 && proposalInvest.getTarget2().getFromArmies() >= placeCost)
	                					|| (level.isAtMost(AiLevel.NORMAL_EASY) && borders 
	                					>= 1 && proposalInvest.getTarget2().getFromArmies() >= placeCost)
	                					|| (!level.isAtMost(AiLevel.NORMAL_EASY) && borders 
	    	            				>= 1 && proposalInvest.getTarget2().getFromArmies() >= (3 * placeCost))) {
	                				// This case needs a 5-point margin above the usual limit.
	                				if ((proposalInvest.getTarget2().getDefenderLosses() + player.getCachedRank(world)) > diplomaticLimit + 5) {
	                					actions.applyMessage(proposalInvest, true);
	                					actions.isBusy();
	                				}
	                			}
	                		}
	                		break;
	                	case PLACE_SELL:
	                		if (proposalInvest.isAllowed(world, player)) {
	                			int placeCost = 8 * proposalInvest.getTarget2().getTurn().getCivPiece().province.calcGoldYield(world, (Player) null);
	                			
	                			// They sell us a province. The asking amount may be up to twice
	                			// the reference price at easy levels, and up to the price
	                			// otherwise.
	                			if ((level.isAtMost(AiLevel.NORMAL_EASY) 
	                							&& proposalInvest.getTarget2().getToArmies() <= (2 * placeCost))
	                						|| (!level.isAtMost(AiLevel.NORMAL_EASY) 
	    	            							&& proposalInvest.getTarget2().getToArmies() <= placeCost)) {
	                				if ((proposalInvest.getTarget2().getDefenderLosses() + player.getCachedRank(world)) > diplomaticLimit) {
	                					actions.applyMessage(proposalInvest, true);
	                					actions.isBusy();
	                				}
	                			}
	                		}
	                		break;
	                	case JOIN_WAR:
	                		if ((player.getCachedRank(world) + proposalInvest.getTarget2().getDefenderLosses()) > diplomaticLimit) {
	                			// Joining a war needs the rank gate and mood above gene66.
	                			if (ledger.getOrCreateEntry(source).getMood() > personality.getGene66()) {
	                				actions.applyMessage(proposalInvest, true);
	                				actions.isBusy();
	                			}
	                		}
	                		break;
	                	default:
	        				Log.error("Cannot respond to topic: " + topic);
	                	}
					}
				}
			}
		}
		
		// Players warned this turn. At most three are warned, and the alliance search below skips
		// them.
		OrderedObjectSet already = new OrderedObjectSet(playerCount);
		
		if (world.getSettings().isDiplomacyEnabled()) {
			for (int i = 0; i < playerCount; i++) {
				if (already.size() < 3) {
					Player otherPlayer = world.getPlayerAt(i);
					
					if (player != otherPlayer) {
						Stance stance = player.militaryState.getRelation(otherPlayer);
						
						switch (stance) {
						case NEUTRAL:
						case AT_PEACE:
							{
								Schedule schedule = ledger.getOrCreateEntry(otherPlayer);
								// A warning needs the player to be in the set, 14 turns since the
								// last warning, and a one-in-fourteen roll. The intrusion warning
								// stamps the end time, so the aggression check that follows fails
								// in the same turn.
								if (infidels.contains(otherPlayer) && (!schedule.hasEndTime() || (world.getClock().getTurn() - schedule.getEndTime()) >= 14)) {
									if ((ledger.getExtras().nextInt(14) == 0)) {
				                		actions.sendNotice(otherPlayer, "IntrusionWarningETC[i18n]: Your units have been detected in our territory. We consider this an aggressive act on your part.");
				                		actions.isBusy();
				                		schedule.setEndTime(world.getClock().getTurn());
				                		
				                		already.add(otherPlayer);
									}
								}
								
								if (guilty.contains(otherPlayer) && (!schedule.hasEndTime() || (world.getClock().getTurn() - schedule.getEndTime()) >= 14)) {
									if ((ledger.getExtras().nextInt(14) == 0)) {
				                		actions.sendNotice(otherPlayer, "AggressionWarningETC[i18n]: You are at war with one of our friends. We will consider repercussions if you don't stop your aggressions immediately.");
				                		actions.isBusy();
				                		schedule.setEndTime(world.getClock().getTurn());
				                		
				                		already.add(otherPlayer);
									}
								}
							}
							break;
						case ALLIANCE:
		                case AT_WAR:
		                case CEASE_FIRE:
		                case PROTECTOR:
		                case PROTECTORATE:
		                // nothing to do here
		                    break;
		                default:
		                	Log.error("Relation not implemented: " + stance);
						}
					}
				}
			}
		}
		
		if (world.getSettings().isDiplomacyEnabled()) {
			int allies = player.militaryState.countRelations(Stance.ALLIANCE);
			// Under the restriction setting, a new alliance needs gold of twice the threshold with
			// no allies, or three times it once one exists.
			if (!world.getSettings().isRestricted() || (((allies == 0) && (player.getGold() >= (2 * tiles.getSettings().getThreshold())))
					|| ((allies >= 1) && (player.getGold() >= (3 * tiles.getSettings().getThreshold()))))) {
				// The chance falls with each ally. Example: one ally gives nextInt(3) == 0, one in
				// three.
				if (!world.getSettings().isRestricted() || (ledger.getExtras().nextInt(allies + 2)) == 0) {
					if (income < maxIncome) {
						Player otherPlayer = null;
						int quantity = Integer.MIN_VALUE;
						for (int i = 0; i < playerCount; i++) {
							Player initialTarget = world.getPlayerAt(i);
							if ((player != initialTarget) && !already.contains(initialTarget)) {
								Stance initialRelation = player.militaryState.getRelation(initialTarget);
								// Only the cost of the alliance itself enters the rank gate.
								if ((player.getCachedRank(world) + DiplomacyOrder.firstPartyValue(world, player, initialTarget, ActionKind.ALLIANCE))
										> diplomaticLimit) {
									if ((initialRelation != Stance.ALLIANCE)
											&& (initialRelation != Stance.AT_WAR)
											&& (income + ((personality.getGene39() * ledger.getOrCreateEntry(initialTarget).getLevel()) / 100)) <= maxIncome) {
										// Example: gene67 10 at mood 20 gives 600. gene68 20 with
										// rank 3 of 6 gives 20×300/6 = 1000. gene69 times a roll
										// of 0 to 9 adds noise. The highest score is proposed.
										int score =
												(personality.getGene67() * ((ledger.getOrCreateEntry(initialTarget).getMood() + 100) / 2))
														+ (personality.getGene68() * (100 * threatIndex[i]) / playerCount)
														+ (personality.getGene69() * ledger.getExtras().nextInt(10));
										if (score > quantity) {
											// skip players approached within the last 12 turns
											Schedule initialSchedule = ledger.getOrCreateEntry(initialTarget);
											if (!initialSchedule.hasStartTime() || (world.getClock().getTurn() - initialSchedule.getStartTime()) >= 12) {
												otherPlayer = initialTarget;
												quantity = score;
											}
										}
									}
								}
							}
						}
						// At most one alliance proposal goes out per turn, and its turn is stamped
						// as the start time.
						if (otherPlayer != null) {
							actions.recordAction(otherPlayer, ActionKind.ALLIANCE, null, 0, null, 0, null, null, null, null, null);
		                	actions.isBusy();
		                	ledger.getOrCreateEntry(otherPlayer).setStartTime(world.getClock().getTurn());
						}
					}
				}
	        }
		}
		
	    // End-war proposals start only when summed enemy strength, as a percent of ours, exceeds
	    // gene70.
	    if (world.getSettings().isDiplomacyEnabled() && (percentage > personality.getGene70())) {
	    	Player otherPlayer = null;
	    	int quantity = Integer.MIN_VALUE;
	    	ActionKind topic = null;
			for (int i = 0; i < playerCount; i++) {
				Player initialTarget = world.getPlayerAt(i);
				if ((player != initialTarget) && (player.militaryState.getRelation(initialTarget) == Stance.AT_WAR)) {
					// ledger.getLevel() was set to potency above, so it is at least 1. Example:
					// their 150 against our 100 gives 150, which offers terms above gene71 and
					// demands them below gene126.
					int enemy = (100 * ledger.getOrCreateEntry(initialTarget).getLevel()) / ledger.getLevel(); 
					
					ActionKind initialRequest;
					
					if (enemy > personality.getGene71()) {
						initialRequest = ActionKind.SUBMIT_OFFER;
					} else if (enemy < personality.getGene126()) {
						initialRequest = ActionKind.SUBMIT_DEMAND;
					} else {
						// pick a peace or cease fire request at random
						switch (ledger.getExtras().nextInt(7)) {
						case 0:
							initialRequest = ActionKind.PEACE;
							break;
						case 1:
							initialRequest = ActionKind.CEASE_FIRE_2;
							break;
						case 2:
							initialRequest = ActionKind.CEASE_FIRE_3;
							break;
						case 3:
							initialRequest = ActionKind.CEASE_FIRE_4;
							break;
						case 4:
							initialRequest = ActionKind.CEASE_FIRE_5;
							break;
						case 5:
							initialRequest = ActionKind.CEASE_FIRE_6;
							break;
						case 6:
							initialRequest = ActionKind.CEASE_FIRE_7;
							break;
						default:
							initialRequest = ActionKind.PEACE;
							Log.error("Invalid random for end war request selection.");
						}
					}
					
					if ((player.getCachedRank(world) + DiplomacyOrder.firstPartyValue(world, player, initialTarget, initialRequest))
							> diplomaticLimit) {
						// Requires our war bonus against this enemy to reach gene127.
						if (player.militaryState.getBonus(initialTarget) >= personality.getGene127()) {
							Schedule initialSchedule = ledger.getOrCreateEntry(initialTarget);
							// At least 10 turns must have passed since the recorded war start.
							if ((world.getClock().getTurn() - initialSchedule.getDeadline()) >= 10) {
								// The first term rewards how much the gap has moved since the war
								// began. Example: now they are 120 and we are 100, a gap of 20. At
								// the start both were 100, a gap of 0. This term gives 2000.
								int score = 
										(100 * (initialSchedule.getLevel() - ledger.getLevel() 
												- (initialSchedule.getPriority() - initialSchedule.getRank())))
												+ ((personality.getGene73() * (100 * ledger.getOrCreateEntry(initialTarget).getLevel())) / potency)
												+ ((personality.getGene74() * ((ledger.getOrCreateEntry(initialTarget).getMood() + 100) / 2)))
												+ ((personality.getGene75() * (100 * threatIndex[i])) / playerCount)
												+ ((personality.getGene76() * ledger.getExtras().nextInt(10)));
								if (score > quantity) {
									// skip players approached within the last 12 turns
									if (!initialSchedule.hasStartTime() || (world.getClock().getTurn() - initialSchedule.getStartTime()) >= 12) {
										otherPlayer = initialTarget;
										quantity = score;
										topic = initialRequest;
									}
								}
							}
						}
					}
				}
			}
			if (otherPlayer != null) {
				actions.recordAction(otherPlayer, topic, null, 0, null, 0, null, null, null, null, null);
            	actions.isBusy();
            	ledger.getOrCreateEntry(otherPlayer).setStartTime(world.getClock().getTurn());
			}
	    }
		
	    // Looks for a new war only when war pressure is below gene115.
	    if (world.getSettings().isDiplomacyEnabled() && (percentage < personality.getGene115())) {
	    	int victimized = 0;
			for (int i = 0; i < playerCount; i++) {
				Player initialTarget = world.getPlayerAt(i);
				if (!player.equals(initialTarget) && initialTarget.militaryState.getRelation(player) == Stance.AT_WAR && initialTarget.militaryState.isAttacker(player)) {
					victimized++;
				}
			}
			
			// No player may have attacked us and be at war with us. Levels up to NORMAL_EASY
			// tolerate one.
			if ((victimized <= 0) || ((victimized <= 1) && level.isAtMost(AiLevel.NORMAL_EASY))) {
		    	boolean freeLand = false;
		    	for (int index = 0; index < tiles.getItemCount(); index++) {
		    		Province map = tiles.getItem(index);
		    		if (map.isOwner(player)) {
		    			for (int neighbor = 0; neighbor < map.getBorderCount(); neighbor++) {
		    				Province item = map.getNeighbor(neighbor);
		    				if (item.isLand() && !item.hasOwner()) {
		    					freeLand = true;
		    					break;
		    				}
		    			}
		    			if (freeLand) {
		    				break;
		    			}
		    		}
		    	}
	
		    	// only look for a new war when no unowned land borders ours
		    	if (!freeLand) {
		    		Player otherPlayer = null;
		    		int quantity = Integer.MIN_VALUE;
		    		for (int i = 0; i < playerCount; i++) {
		    			Player initialTarget = world.getPlayerAt(i);
						if (player != initialTarget) {
							// Players that share our capital are never chosen.
							if (((player.getCapital() == null) || !(player.getCapital().equals(initialTarget.getCapital())))) {
								// CASUAL targets only AI players. NORMAL_EASY adds humans not at
								// war, with a roll of nextInt(playerCount) up to half. Below
								// NORMAL_HARD a further turn-seeded roll must fall in the lowest
								// quarter.
								if (level != AiLevel.CASUAL || AiLevel.isAiPlayer(initialTarget.getConfig())) {
									if ((level != AiLevel.NORMAL_EASY) || AiLevel.isAiPlayer(initialTarget.getConfig()) 
											|| ((initialTarget.militaryState.countRelations(Stance.AT_WAR) == 0) && (ledger.getExtras().nextInt(playerCount) <= (playerCount / 2)))) {
										if (level.isAtLeast(AiLevel.NORMAL_HARD) || AiLevel.isAiPlayer(initialTarget.getConfig()) || ((ledger.getExtras().nextInt(1 + localPlayerIndex + ((int) world.getClock().getTurn())) % playerCount) <= (playerCount / 4))) {
					    					Stance initialRelation = player.militaryState.getRelation(initialTarget);
					    					// The relation must not already be war and must be
					    					// cancelable or persistent, which decides the call
					    					// made below.
					    					if ((initialRelation != Stance.AT_WAR) && (initialRelation.isCancelable() || initialRelation.isPersistent())) {
					    						if ((player.getCachedRank(world) + DeclareWarOrder.computeWarCost(world, player, initialTarget))
					    								> diplomaticLimit) {
					    							// Our current enemies plus this target, as a percent
					    							// of our strength. Example: enemies 50 and target
					    							// 100 against our 200 give 75, which must be below
					    							// gene77.
					    							int otherPlayerConsideration = (100 * (enemyPotency + ledger.getOrCreateEntry(initialTarget).getLevel())) / potency;
					    							otherPlayerConsideration = (otherPlayerConsideration > 10000) ? 10000 : otherPlayerConsideration; 
					    							if (otherPlayerConsideration < personality.getGene77()) {
					        							int score = ((personality.getGene78() * (100 * ledger.getOrCreateEntry(initialTarget).getLevel())) / potency)
																+ (personality.getGene79() * ((ledger.getOrCreateEntry(initialTarget).getMood() + 100) / 2))
																+ ((personality.getGene80() * (100 * threatIndex[i])) / playerCount)
																+ (personality.getGene81() * (ledger.getExtras().nextInt(10)));
					        							if (score > quantity) {
					        								otherPlayer = initialTarget;
					        								quantity = score;
					        							}
					    							}
					    						}
					    					}
										}
									}
								}
							}
		    			}
		    		}
		    		
		    		if (otherPlayer != null) {
		    			Stance newRelation = player.militaryState.getRelation(otherPlayer);
		    			
		    			// A cancelable relation calls beginTurn. A persistent one calls finishTurn
		    			// and records the war-start snapshot directly.
		    			if (newRelation.isCancelable()) {
		    				actions.beginTurn(otherPlayer);
		    				actions.isBusy();
		    			} else if (newRelation.isPersistent()) {
		    				actions.finishTurn(otherPlayer);
		    				actions.isBusy();
		                	
		                	Schedule initialSchedule = ledger.getOrCreateEntry(otherPlayer);
		                	initialSchedule.setDeadline(world.getClock().getTurn());
		                	initialSchedule.setPriority(initialSchedule.getLevel());
		                	initialSchedule.setRank(ledger.getLevel());
		    			}
		    			
	                	ledger.getOrCreateEntry(otherPlayer).setStartTime(world.getClock().getTurn());
		    		}
		    	}
				
			}
	    }
		
		// For each record, a positive net quota leads to a sell amount and a negative one to a buy
		// amount. The amount is then offered across non-hostile players until it is used up.
		for (int rulers = 0; rulers < world.getLastPlayerIndex(); rulers++) {
			Record departing = world.getPlayer(rulers);
			int serviceSubtraction = mapSnapshot.score(departing, true);
			CombatModifier modifier = CombatModifier.create(world, player, departing);
			
			int quota = modifier.calculatePositive() - modifier.calculateNegative();
			int cap;
			
			if (quota > 0) {
				
				if (departing.isLocked()) {
					cap = player.getUnitBonus(departing) - (tiles.getDate().getMonthCount() * modifier.calculateNegative());
				} else {
					// Same cap rule as above. CASUAL lowers its price to 75 percent with a floor
					// of 1.
					cap = (3 * quota);
				}
				
				if (level == AiLevel.CASUAL) {
					serviceSubtraction = (75 * serviceSubtraction) / 100;
					serviceSubtraction = (serviceSubtraction == 0) ? 1 : serviceSubtraction;
				}
				
				// A surplus becomes a sell amount (negative cap) only when the cap is positive but
				// below a quarter of the unit bonus. Otherwise nothing is traded.
				if ((cap > 0) && (cap < (player.getUnitBonus(departing) / 4))) {
					cap = -cap;
				} else {
					cap = 0;
				}
			} else {
				// A deficit buys 10 plus three per missing unit. Example: quota -5 gives 25.
				cap = 10 + (-quota * 3);
				
				if (level == AiLevel.CASUAL) {
					serviceSubtraction = (125 * serviceSubtraction) / 100;
				}
				
				quota = cap * serviceSubtraction;
				// The buy is dropped when cap times price exceeds ten times the relation pool's
				// cash or two and a half times the player's cash. Example: 25 × 8 = 200 needs cash
				// of at least 80.
				if ((quota > (missiles.getCash() * 10)) || (quota > ((10 * player.getCash()) / 4))) {
					cap = 0;
				}
			}
			
			// Amounts whose third lies within -4..4, that is cap from -14 to 14, are not worth an
			// offer.
			int upper = cap / 3;
			if ((upper > -5) && (upper < 5)) {
				cap = 0;
			}
			
			
			if ((cap != 0) && world.getSettings().isTradeEnabled()) {
				// The start player rotates with the turn and our index, so different partners are
				// asked first each turn.
				int index = (int) world.getClock().getTurn() + world.indexOfPlayer(player);
				for (int i = 0; i < playerCount; i++) {
				
					Player otherPlayer = world.getPlayerAt((i + index) % playerCount);
					if ((player != otherPlayer) && (player.militaryState.getRelation(otherPlayer) != Stance.AT_WAR)) {
						Schedule initialSchedule = ledger.getOrCreateEntry(otherPlayer); 
						// Each partner is asked at most once per 12 turns. The stamp is set when
						// an offer is made.
						if (!initialSchedule.hasPauseTime() || (world.getClock().getTurn() - initialSchedule.getPauseTime()) >= 12) {
							
							if (cap > 0) {
								// Asks for a third of the cap, or for the partner's surplus when
								// its defense figure is negative, never more than what remains.
								int limit = upper;
								if (otherPlayer.getUnitDefense(departing) < 0) {
									limit = -otherPlayer.getUnitDefense(departing);
								}
								if (limit > cap) {
									limit = cap;
								}
		
								if (limit > 0) {
									int offerPrice = serviceSubtraction;
									if (!AiLevel.isAiPlayer(otherPlayer.getConfig())) {
										// Human partners are offered less: 75 percent on SAVAGE
										// and 90 percent on NORMAL_HARD, with a floor of 1.
										if (level == AiLevel.SAVAGE) {
											offerPrice = (75 * offerPrice) / 100;
										} else if (level == AiLevel.NORMAL_HARD) {
											offerPrice = (90 * offerPrice) / 100;
										}
										
										offerPrice = (offerPrice <= 0) ? 1 : offerPrice;
									}
									
									// The payment is price times amount divided by 10. Example:
									// price 12 for 8 units pays 9.
									actions.recordAction(otherPlayer, ActionKind.TRADE_CALL, dollars, (offerPrice * limit) / 10, departing, limit, null, null, null, null, null);
									actions.isBusy();
									initialSchedule.setPauseTime(world.getClock().getTurn());
									
									// The remaining cap shrinks after each offer, so the offers
									// together stay within the amount computed above.
									cap = cap - limit;
								}
							} else {
								int limit = upper;
								if (otherPlayer.getUnitDefense(departing) > 0) {
									limit = -otherPlayer.getUnitDefense(departing);
								}
								if (limit < cap) {
									limit = cap;
								}
								
								if (limit < 0) {
									int offerPrice = serviceSubtraction;
									if (!AiLevel.isAiPlayer(otherPlayer.getConfig())) {
										if (level == AiLevel.SAVAGE) {
											// Human buyers are charged more: 125 percent on SAVAGE
											// and 110 percent on NORMAL_HARD.
											offerPrice = (125 * offerPrice) / 100;
										} else if (level == AiLevel.NORMAL_HARD) {
											offerPrice = (110 * offerPrice) / 100;
										}
									}
									
									actions.recordAction(otherPlayer, ActionKind.TRADE_SELL, departing, -limit, dollars, (-limit * offerPrice) / 10, null, null, null, null, null);
									actions.isBusy();
									initialSchedule.setPauseTime(world.getClock().getTurn());
									
									// The cap and limit are negative here, so subtracting moves
									// the cap toward zero.
									cap = cap - limit;
								}
							}
						}
					}
				}
			}
		}
		
		for (int i = 0; i < playerCount; i++) {
			Player otherPlayer = world.getPlayerAt(i);
			if (player != otherPlayer) {
				Stance stance = player.militaryState.getRelation(otherPlayer);
				if ((stance == Stance.ALLIANCE) || (stance == Stance.PROTECTOR)) {
					Schedule initialSchedule = ledger.getOrCreateEntry(otherPlayer);
                	// Each ally or protector is approached at most every 14 turns, with a
                	// one-in-fourteen roll.
                	if (!initialSchedule.hasResumeTime() || (world.getClock().getTurn() - initialSchedule.getResumeTime()) >= 14) {
                			if ((ledger.getExtras().nextInt(14)) == 0) {
                				// Half the time, with diplomacy on, the ally is asked to join a
                				// war. Otherwise, with trade on, support is requested.
                				if (world.getSettings().isDiplomacyEnabled() && (ledger.getExtras().nextInt(2) == 0)) {
	            				Player goodOther = null;
	    						for (int index = 0; index < playerCount; index++) {
	    							Player goodInitialTarget = world.getPlayerAt(index);
									if (goodInitialTarget.isAlive() && (goodInitialTarget.isAlive())) {
										if ((goodInitialTarget != player) && (goodInitialTarget != otherPlayer)) {
		                                    if ((player.militaryState.getRelation(goodInitialTarget) == Stance.AT_WAR)
		                                    	&& (otherPlayer.militaryState.getRelation(goodInitialTarget) != Stance.AT_WAR)) {
		                                    	// The first enemy found is taken, then each later
		                                    	// one replaces it with a one-in-three chance.
		                                    	if ((goodOther == null) || (ledger.getExtras().nextInt(3) == 0)) {
		                                    		goodOther = goodInitialTarget;
		                                    	}
		                                    }
										}
									}
	    						}
	    						
		                        if (goodOther != null) {
	                				actions.recordAction(otherPlayer, ActionKind.JOIN_WAR, null, 0, null, 0, null, null, goodOther, null, null);
	                				actions.isBusy();
	                				initialSchedule.setResumeTime(world.getClock().getTurn());
	                			}
                			} else if (world.getSettings().isTradeEnabled()) {
                				Record excess = null;
                				int shortage = 0;
                				// Index -1 stands for the terrain record, then the other records
                				// follow. The last one with a non-positive quota is requested.
                				for (int record = -1; record < world.getLastPlayerIndex(); record++) {
                					Record initialRecord;
    								if (record < 0) {
    									initialRecord = world.getTerrain();
    								} else {
    									initialRecord = world.getPlayer(record);
    								}
									CombatModifier modifier = CombatModifier.create(world, player, initialRecord);
									int quota = modifier.calculatePositive() - modifier.calculateNegative();

	            					if (quota <= 0) {
	            						excess = initialRecord;
	            						// Example: quota -3 asks for 10 + 12 = 22.
	            						shortage = 10 + (-quota * 4);
	            					}
    							}
                				
        						if (excess != null) {    							
        							actions.recordAction(otherPlayer, ActionKind.SUPPORT_QUERY, null, 0, excess, shortage, null, null, null, null, null);
            						actions.isBusy();
        							initialSchedule.setResumeTime(world.getClock().getTurn());
        						}
                			}
                			
                		}
                	}
				}
			}
		}
		
		if (world.getSettings().isPlacementEnabled()) {
			// One chance in max(40, 2 × players) per turn. Example: 30 players give one in 60.
			int modulus = MathUtil.max(40, 2 * playerCount);
			if ((ledger.getExtras().nextInt(modulus)) == 0) {
				// Selling land is considered only with more than 25 in total.
				if (player.getCachedTotal(world) > 25) {
					Province oc = null;
	                int cap = Integer.MAX_VALUE;
					for (int index = 0; index < tiles.getItemCount(); index++) {
						Province map = tiles.getItem(index);
						if (map.isOwner(player)) {
							boolean found = false;
		                    for (int i = 0; i < map.getBorderCount(); i++) {
		                    	Province item = map.getNeighbor(i);
		                        if (item.isOwner(player)) {
		                        	found = true;
		                        	break;
		                        }
		                    }
		                    // Only provinces with no neighbour of our own qualify. The one with
		                    // the lowest gold yield is offered.
		                    if (!found) {
		                        int quota = map.getCivPiece().province.calcGoldYield(world, (Player) null);
		                        if (quota < cap) {
		                            oc = map;
		                            cap = quota;
		                        }
		                    }
						}
					}
					
                    if (oc != null) {
                        Player other = null;
                        int attention = 0;

                        // Picks the owner holding the most neighbours of that province. Ties keep
                        // the first one found.
                        for (int i = 0; i < oc.getBorderCount(); i++) {
                            Province otherOrigin = oc.getNeighbor(i);
                            if (otherOrigin.getOwner() != null) {
                                int others = 0;
                                for (int subIndex = 0; subIndex < oc.getBorderCount(); subIndex++) {
                                    if (oc.getNeighbor(subIndex).isOwner(otherOrigin.getOwner())) {
                                        others++;
                                    }
                                }
                                
                                if (others > attention) {
                                    other = otherOrigin.getOwner();
                                    attention = others;
                                }
                            }
                        }
                        
                        if ((other == null) || other.equals(player)) {
                        	// With no foreign neighbour, a random player is chosen. If that roll
                        	// picks us, no offer is made.
                        	other = world.getPlayerAt(ledger.getExtras().nextInt(playerCount));
                        }
                        
                        if (!other.equals(player)) {
                        	if ((DiplomacyOrder.placeSellFirstValue(world, player, other, oc) + player.getCachedRank(world))
                        			> (diplomaticLimit + 5)) {
		                        int price = 8 * oc.getCivPiece().province.calcGoldYield(world, (Player) null);
		                        // Asks 75 to 174 percent of eight times the yield. Example: yield
		                        // 10 gives price 80 and an asking amount of 60 to 139.
		                        int amount = ((75 + ledger.getExtras().nextInt(100)) * price) / 100;
		                        
		                        actions.recordAction(other, ActionKind.PLACE_SELL, null, 0, world.getTerrain(), amount, null, null, null, null, oc);
		                        actions.isBusy();
                        	}
                        }
                    }
				}
			}
			
			if ((ledger.getExtras().nextInt(modulus)) == 0) {
				Province oc = null;
               	int cap = Integer.MIN_VALUE;
                int borderCount = tiles.getItemCount();

                for (int index = 0; index < borderCount; index++) {
                    Province map = tiles.getItem(index);
                    // Only foreign land provinces with a town are buying candidates.
                    if (map.isLand() && (map.getOwner() != null) && !map.isOwner(player) && map.hasCivPiece()) {
                        int ourOwn = 0;
                        int theirOwn = 0;
                        for (int i = 0; i < map.getBorderCount(); i++) {
                            Province item = map.getNeighbor(i);
                            if (item.isOwner(player)) ourOwn++;
                            if (item.isOwner(map.getOwner())) theirOwn++;
                        }

                        // Each neighbour we own adds 500 and each neighbour of the owner subtracts
                        // 5000. Example: yield 30 with 2 of ours and 1 of theirs gives 30 + 1000 -
                        // 5000 = -3970.
                        int quota = map.getCivPiece().province.calcGoldYield(world, (Player) null) + (ourOwn * 500) - (theirOwn * 5000);
                        if (quota > cap) {
                            oc = map;
                            cap = quota;
                        }
                    }
                }
                
                if (oc != null) {
                    Player other = oc.getOwner();
                    if ((DiplomacyOrder.placeCallFirstValue(world, player, other, oc) + player.getCachedRank(world))
                    		> diplomaticLimit) {
	                    int price = 8 * oc.getCivPiece().province.calcGoldYield(world, (Player) null);
	                    // Offers 50 to 149 percent of eight times the yield, and only if cash
	                    // covers it.
	                    int amount = ((50 + ledger.getExtras().nextInt(100)) * price) / 100;
	                    if (amount <= player.getCash()) {
		                    actions.recordAction(other, ActionKind.PLACE_CALL, world.getTerrain(), amount, null, 0, null, null, null, null, oc);
		                    actions.isBusy();
	                    }
                    }

                }
			}
		}
		
		Negotiation negotiation = world.getTiles().getNegotiation();
		Player other = negotiation.getPartner();
		if (!player.equals(other) && negotiation.isOfferable(world, player)) {
			int randomizer = ledger.getOrCreateEntry(other).getMood();
			// Mood plus a roll of -50..49, minus 25 on SAVAGE, decides. Example: mood 10 and roll
			// 30 give -10, so the offer is declined.
			randomizer = randomizer + ledger.getExtras().nextInt(100) - 50 + (level == AiLevel.SAVAGE ? -25 : 0);
			if (randomizer > 0) {
				actions.setEditable(true);
				actions.isBusy();
			} else {
				actions.setEditable(false);
				actions.isBusy();
			}
		} else if (player.equals(other) && negotiation.isOpen(world) && (ledger.getExtras().nextInt(15) == 0)) {
			actions.selectNation(Nation.getAll()[ledger.getExtras().nextInt(Nation.getAll().length)]);
			actions.isBusy();
		}
		
		if (!player.hasResearch()) {
	        BuildingType target = null;	
	        int quadrant = Integer.MAX_VALUE;
			// Chooses the cheapest researchable item not yet researched. Each later tie replaces
			// the pick on a coin flip.
			for (int researchIndex = 0; researchIndex < world.getInventCount(); researchIndex++) {
				BuildingType candidate = world.getInvent(researchIndex);
				if (!player.hasResearched(candidate) && player.canResearch(world, candidate)) {
					int quantity = candidate.getExpense(dollars);
					if ((quantity < quadrant) || ((quantity == quadrant) && (ledger.getExtras().nextInt(2) == 0))) {
						target = candidate;
						quadrant = quantity;
					}
				}
	        }
	        if (target != null) {
	        	actions.setScenario(target);
	        	actions.isBusy();
	        }
		}
		
		if (player.hasResearch()) {
            int bonus = combatStats.getDefenseBonus() + combatStats.getSupportBonus();
            int surplus = combatStats.calculateNegative() - combatStats.getCapacity();
            int spending;
			if (bonus != 0) {
			    // Example: cash 400, bonus 20, surplus 10 give 10×(100+20-10)/20 = 55, which is
			    // held at 25. The setting always lands between 1 and 25 percent.
			    spending = 10 * (player.getCash() / 4 + bonus - surplus) / bonus;
			} else {
			    spending = 0;
			}

            if (spending < 1) {
            	spending = 1;
            } else if (spending > 25) {
            	spending = 25;
            }
            if (DebugFlags.isDebug()) {
            	Log.debug("Research Spending: " + spending + "%");
            }
            actions.setSpeed(spending);
            actions.isBusy();
            combatStats.apply(world, player);
		}
		
		strategy.addCash(missiles.getCash());
	    for (int record = 0; record < world.getLastPlayerIndex(); record++) {
	        Record item = world.getPlayer(record);
	    	strategy.addAmount(item, missiles.getAmount(item));
		}
		missiles = null;


		// The start action needs turn 5 or later, level NORMAL or above, a rank that stays under
		// 100 after the limit, and a cost within 85 percent of the progress pool. Under the
		// restriction setting, the gold limit must fit within 75 percent of gold at peace or 40
		// percent at war.
		if ((world.getClock().getTurn() >= 5) && level.isAtLeast(AiLevel.NORMAL) && player.canBuild(world) && ((player.getCachedRank(world) + DiplomacyOrder2.getRankLimit()) < 100)) {
			int crises = player.militaryState.countRelations(Stance.AT_WAR);
			if ((DiplomacyOrder2.getCost(world, player) <= ((85 * strategy.getCash()) / 100)) 
					&& (!world.getSettings().isRestricted() || (((crises == 0) && (DiplomacyOrder2.getGoldLimit() <= ((75 * player.getGold()) / 100))) 
							|| ((crises >= 1) && (DiplomacyOrder2.getGoldLimit() <= ((40 * player.getGold()) / 100)))))) {
				actions.start();
				actions.isBusy();
			}
		}
		// Only SAVAGE at peace from turn 8 on takes the stop action, when the cost is within a
		// quarter of the progress pool.
		if ((world.getClock().getTurn() >= 8) && (level == AiLevel.SAVAGE) && (player.militaryState.countRelations(Stance.AT_WAR) == 0) && (player.canSpy(world))
				&& (AllianceOrder.getCost(world, player) <= ((25 * strategy.getCash()) / 100))
	            && (!world.getSettings().isRestricted() || (player.getGold() >= (2 * AllianceOrder.getMinGold())))) {
			actions.stop();
			actions.isBusy();
		}

		// Two small budgets in pool units: 50 for provinces below the base rank and 15 for the
		// rest.
		int constraint = 50;
		int recruit = 15;
		ObjectList buildPool = UnitStats.collectUnits(world, player);
		// Sorted with priorityOrder so that the cap on recruits applies to the first units in that
		// order.
		buildPool.sort(priorityOrder);
		int recruitCount = 0;

	    for (int index = 0; index < buildPool.size(); index++) {
			Snapshot todo = (Snapshot) buildPool.get(index);
			int progress = todo.province.getLoyalty();
			if (progress < 100) {
				Unit recruitID = null;
				int lowest = Integer.MAX_VALUE;
				boolean longTerm = false;
				for (int weatherUnitIndex = 0; weatherUnitIndex < todo.province.getEffectCount(); weatherUnitIndex++) {
					Unit want = todo.province.getEffect(weatherUnitIndex);
					if (want.canAfford(player, todo) && todo.province.canApplyEffect(world, want)) {
						// Chooses the cheapest affordable unit for this province within the budget
						// that matches its loyalty band.
						int expense = strategy.maxAffordable(context, want);
						if (expense < lowest) {
							// below the base rank the larger budget applies
							if (progress < tiles.getSettings().getBaseRank()) {
								if (expense <= constraint) {
									lowest = expense;
									longTerm = false;
									recruitID = want;
								}
							} else {
								// At or above the base rank, the smaller budget applies and the
								// choice is marked longTerm.
								if (expense <= recruit) {
									lowest = expense;
									longTerm = true;
									recruitID = want;
								}
							}
						}
					}
				}
				
				if (recruitID != null) {
					// The unit is paid from the progress pool, its cost comes off the chosen
					// budget, and combatStats is refreshed for the next province.
					strategy.spend(context, recruitID);
					if (!longTerm) {
						constraint = constraint - lowest;
					} else {
						recruit = recruit - lowest;
					}
					actions.addUnit(todo, recruitID);
					actions.isBusy();
					combatStats.apply(world, player);
					
					recruitCount++;
				}
			}
			
			// Stops once recruits reach a seventh of the pool. Example: 20 entries allow 2, and
			// fewer than 7 entries stop after the first one.
			if (recruitCount >= (buildPool.size() / 7)) {
				break;
			}
		}

		// Picks the support tier from the rank. Example: baseRank 50 and rank 65 give 100 percent
		// on harder levels, while CASUAL and NORMAL_EASY stay at 50 from base+10 up.
		int supportBonus = player.getCachedRank(world);
	    if (supportBonus < (baseRank - 20)) {//0%
			actions.addItem(PercentLevel.VAL_000);
			actions.isBusy();
			actions.removeItem(PercentLevel.VAL_000);
			actions.isBusy();
	    } else if (supportBonus < (baseRank + 10)) {//50%
			actions.addItem(PercentLevel.VAL_050);
			actions.isBusy();
			actions.removeItem(PercentLevel.VAL_050);
			actions.isBusy();
	    } else if ((level == AiLevel.CASUAL) || (level == AiLevel.NORMAL_EASY)) {
			actions.addItem(PercentLevel.VAL_050);
			actions.isBusy();
			actions.removeItem(PercentLevel.VAL_050);
			actions.isBusy();
	    } else if (supportBonus < (baseRank + 20)) {//100%
			actions.addItem(PercentLevel.VAL_100);
			actions.isBusy();
			actions.removeItem(PercentLevel.VAL_100);
			actions.isBusy();
	    } else if (supportBonus < (baseRank + 30)) {//150%
			actions.addItem(PercentLevel.VAL_150);
			actions.isBusy();
			actions.removeItem(PercentLevel.VAL_150);
			actions.isBusy();
	    } else {//200%
			actions.addItem(PercentLevel.VAL_200);
			actions.isBusy();
			actions.removeItem(PercentLevel.VAL_200);
			actions.isBusy();
	    }
	    
		actions.dropItem(PercentLevel.VAL_100);
		actions.isBusy();
		actions.discardItem(PercentLevel.VAL_100);
		actions.isBusy();
		actions.updateItem(PercentLevel.VAL_100);
		actions.isBusy();
		
		// Below base+20, or on levels other than NORMAL_HARD and SAVAGE, activation is simply set.
		// Otherwise the net bonus is read while active, activation is turned off, apply is called,
		// and activation is kept only if the active value is not lower.
		if ((supportBonus < (baseRank + 20)) || ((level != AiLevel.NORMAL_HARD) && (level != AiLevel.SAVAGE))) {
			actions.setActive(true);
			actions.isBusy();
		} else {
			actions.setActive(true);
			actions.isBusy();

			CombatStats originalCost = CombatStats.create(world, player);
			int netBonus = originalCost.getNetBonus();
			
			actions.setActive(false);
			actions.isBusy();

			originalCost.apply(world, player);
			actions.setActive(netBonus >= originalCost.getNetBonus());
			actions.isBusy();
		}
		
		// The remaining progress money and amounts join the military pool before the tactical
		// planner runs.
		allotment.addCash(strategy.getCash());
		for (int record = 0; record < world.getLastPlayerIndex(); record++) {
			Record item = world.getPlayer(record);
			allotment.addAmount(item, strategy.getAmount(item));
		}
		strategy = null;
		
		TacticalPlanner.planTurn(context);
	}

	/**
	 * Rates a player as gene-weighted shares of the world totals for territory, bonus and income,
	 * its allies' shares, and its ranking percent.
	 */
	private static int computePotency(TurnContext context, Player player, int percent) {
		World world = context.getBoard();
		
		int territory = player.getCachedTotal(world);
		int alliedTerritory = 0;
		// The +1 on each scale keeps the divisors above zero when the world totals are 0.
		int territoryScale = world.getTiles().getCachedCount() + 1;
		int bonus = player.getCachedBonus(world);
		int alliedBonus = 0;
		int bonusScale = world.getTiles().getCachedA(world) + 1;
		int income = player.getCachedIncome(world);
		int alliedIncome = 0;
		int incomeScale = world.getTiles().getCachedB(world) + 1;
	    for (int i = 0; i < world.count(); i++) {
        	Player other = world.getPlayerAt(i);
            if ((player != other) && (player.militaryState.getRelation(other) == Stance.ALLIANCE)) {
                alliedTerritory += other.getCachedTotal(world);
                alliedBonus += other.getCachedBonus(world);
                alliedIncome += other.getCachedIncome(world);
            }
        }

        AiPersonality personality = context.getStrategy();
		
        // Example: gene82 100 with territory 10 and scale 51 gives 1000/51 = 19.
        int potency = (personality.getGene82() * territory) / territoryScale
				+ (personality.getGene83() * alliedTerritory) / territoryScale
	            + (personality.getGene84() * bonus) / bonusScale
	            + (personality.getGene86() * alliedBonus) / bonusScale
	            + (personality.getGene87() * income) / incomeScale
	            + (personality.getGene88() * alliedIncome) / incomeScale
	            + (personality.getGene89() * percent) / 100;
	    
		// A floor of 1 keeps every division by potency above valid.
		if (potency < 1) {
			potency = 1;
		}
		
		return potency;
	}

	/**
	 * Orders the build pool before units are chosen.
	 */
	private static final Comparator priorityOrder = new RankComparator();
}

/*
 * Static entry points that take a game from joining through setup and start, and then compute each
 * turn. Accounts are bound to nations first; setupGame and startGame then prepare the world, and
 * startGame only acts while the clock is still in its init state. runTurn applies the stored
 * events to a copy of the given world and runs the turn on a second copy. It resolves queued
 * orders, chains the automatic events each change causes, and then adds end-of-turn effects,
 * random requests and status alerts. Every event is processed on the working world and also
 * collected, and the resulting array is stored on the first copy, which is returned.
 */
package com.brineno.app.ai;

import com.brineno.app.world.World;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.order.OrderQueueList;
import com.brineno.app.order.OrderType;
import com.brineno.app.orders.TradeOrder;
import com.brineno.app.messages.Message;
import com.brineno.app.action.MoveOrder2;
import com.brineno.app.action.ConvoyOrder;
import com.brineno.app.action.Disband;
import com.brineno.app.action.EventStateContinue;
import com.brineno.app.action.Expedition;
import com.brineno.app.action.GrowthEvent;
import com.brineno.app.action.HappinessEffect;
import com.brineno.app.action.HarvestEvent;
import com.brineno.app.action.InitEvent;
import com.brineno.app.action.LuckEvent;
import com.brineno.app.action.MoraleShift;
import com.brineno.app.action.MoveEvent;
import com.brineno.app.action.ProvinceTakeover;
import com.brineno.app.action.RaidEffect;
import com.brineno.app.action.RandomBonus;
import com.brineno.app.action.RequestOrder;
import com.brineno.app.action.RepairEvent;
import com.brineno.app.action.Revolt;
import com.brineno.app.action.Invasion;
import com.brineno.app.action.SelectAction;
import com.brineno.app.action.SpawnState;
import com.brineno.app.action.Succession;
import com.brineno.app.action.SupplyEffect;
import com.brineno.app.action.TradeCommand;
import com.brineno.app.action.Treaty;
import com.brineno.app.action.TurnEnd;
import com.brineno.app.action.UnitTransfer;
import com.brineno.app.action.WealthEffect;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Province;
import com.brineno.app.map.TerrainFeature;
import com.brineno.app.map.TerrainType;
import com.brineno.app.map.MapSettings;
import com.brineno.app.world2.Territory;
import com.brineno.app.world2.TileRef;
import com.brineno.app.search.Searcher;
import com.brineno.app.diplomacy.AiMessage;
import com.brineno.app.diplomacy.AlertType;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.CombatStats;
import com.brineno.app.diplomacy.Inquiry;
import com.brineno.app.diplomacy.EventType;
import com.brineno.app.diplomacy.Mailbox;
import com.brineno.app.diplomacy.Order;
import com.brineno.app.diplomacy.PercentLevel;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.RequestStatus;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.diplomacy.Structure;
import com.brineno.app.diplomacy.TopicMessage;
import com.brineno.app.analysis.UnitStats;
import com.brineno.app.save.Record;
import com.brineno.app.objective.Ruler;
import com.brineno.app.objective.GameSettings;
import com.brineno.app.objective.RankingTable;
import com.brineno.app.objective.TeamAssignment;
import com.brineno.app.objective.TradeObjective;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.random.RandomSource;
import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.util.Store;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.clock.model.GameClock;

/**
 * This utility handles joining, setting up and starting a game and runs the game logic for each turn.
 */
public final class Updater {
	
	/**
	 * Binds an account to a nation with no pending AI account, by passing null for it.
	 */
	public static void assignNation(World world, UserId account, Player player) throws FullException {
		assignNation(world, account, player, null);
	}
	
	/**
	 * The nation is resolved first: an account already in the game always gets its cached nation,
	 * whatever player was passed, and debug mode fills a null player with a random free nation.
	 * The nation is then validated, and finally gets the account, the pending account and the
	 * current world state as its last move.
	 */
	public static void assignNation(World world, UserId account, Player player, UserId aiPlayer) throws FullException {
		// an account already in the game keeps its nation
		if (world.hasAccount(account)) {
			player = world.getCachedAccount(account);
		} else if (player == null && world.getSettings().getDebugMode()) {
			// pick a random free nation
			int choices = 0;
			// First pass: counts the nations that are active, takeable and have no account, which
			// are the only ones the draw may return.
			for (int p = 0; p < world.count(); p++) {
				Player test = world.getPlayerAt(p);
				if (!test.isActive() || !test.isTakeable(world)) continue;
				if (!test.hasAccount()) choices++;
			}
			// In debug mode with no free nation left, joining fails here instead of falling
			// through to the null check below.
			if (choices == 0) throw new FullException("GameIsAlreadyFull[i18n]: Game is already full.");

			// Second pass: walks the same filter and counts the draw down to zero, so the draw is
			// an index among the free nations only. Example: choices 3 and draw 1 skips the first
			// free nation (draw becomes 0) and takes the second. Both passes must use the same
			// filter, or the index would point past the candidates.
			int nation = MathUtil.randomInt(choices);
			for (int p = 0; p < world.count(); p++) {
				Player test = world.getPlayerAt(p);
				if (!test.isActive() || !test.isTakeable(world)) continue;
				if (!test.hasAccount()) {
					if (nation == 0) {
						player = test;
						break;
					}
					
					nation--;
				}
			}
		}
		
		// Reached when no player was passed and debug mode is off, or when the cached lookup for a
		// known account gave nothing.
		if (player == null) throw new FullException("NationDoesNotExist[i18n]: Nation does not exist.");
		
		// Inactive nations are refused even for an account that already holds them.
		if (!player.isActive()) {
			throw new FullException("NationReservedForAI[i18n]: Nation reserved for AI.");
		}
		
		// A nation whose configured account equals the joining account passes, so rejoining the
		// same nation is allowed; any other account on it is refused.
		if (player.hasAccount() && !account.equals(player.getConfig())) {
			throw new FullException("NationAlreadyTaken[i18n]: Nation already taken.");
		}
		
		// The pending account is overwritten on every join, so a join through the shorter overload
		// clears any earlier AI account.
		player.setAccount(account);
		player.setPendingAccount(aiPlayer);
		player.setLastMove(world.getState());
	}

	/**
	 * Before the start, leaving frees the nation completely. After the start, the nation passes to
	 * the AI when the invert-axis setting is on, and otherwise leaving throws. An account without
	 * a nation is ignored.
	 */
	public static void leaveGame(World world, UserId account) throws FullException {
		final Player player = world.getCachedAccount(account);
		if (player != null) {
			if (world.getState().isInit()) {
				player.setAccount(null);
				player.setPendingAccount(null);
			} else {
				// after the start, the nation goes to the AI if the settings allow it
				if (world.getSettings().getInvertAxis()) {
					// The key of the theme's AI level is used as the AI's account.
					player.setAccount(world.getSettings().getTheme().getKey());
					player.setPendingAccount(null);
				} else {
					throw new FullException("CannotQuitAfterGameStarted[i18n]: Cannot quit: game already started.");
				}
			}
			
			// clear the player's data
			player.setExtraData(null);
		}
	}

	/**
	 * Same as leaving, except that AI accounts are refused. This method checks world.getClock()
	 * for the started state, while leaveGame checks world.getState().
	 */
	public static void kickPlayer(World world, UserId account) throws FullException {
		// unlike leaving, AI players can not be kicked
		final Player player = world.getCachedAccount(account);
		// An account without a nation is ignored, as in leaveGame.
		if (player != null) {
			// AI accounts are refused before the state is looked at, so they cannot be kicked even
			// before the game starts.
			if (AiLevel.isAiPlayer(account)) {
				throw new FullException("CannotKickAIPlayer[i18n]: Cannot kick AI player.");
			}

			// Before the start, the nation becomes free again for any account.
			if (world.getClock().isInit()) {
				player.setAccount(null);
				player.setPendingAccount(null);
			} else {
				// after the start, the nation goes to the AI if the settings allow it
				if (world.getSettings().getInvertAxis()) {
					// After the start, the nation goes to the AI only when the invert-axis setting
					// is on; otherwise kicking throws.
					player.setAccount(world.getSettings().getTheme().getKey());
					player.setPendingAccount(null);
				} else {
					throw new FullException("CannotKickAfterGameStarted[i18n]: Cannot kick: game already started.");
				}
			}
			
			// clear the player's data
			player.setExtraData(null);
		}
	}
	
	/**
	 * Applies team assignment, then scales each used city's provinces by perTowns percent, then
	 * scales cash and unit bonuses by perGold percent. A value of zero skips its part, and
	 * negative values shrink.
	 */
	public static void applyPopulationChange(World world, TeamAssignment tweak, int perTowns, int perGold) {
		// assign the teams
		tweak.applyTeams(world);
		
		// For each city, validTargets holds growth candidates when perTowns is positive and
		// removal candidates when it is negative.
		if (perTowns != 0) {
			// provinces that can be added to or removed from a city
			ObjectList validTargets = new ObjectList(256);

			// Cities that no output-and-generator snapshot data points at keep their provinces
			// unchanged.
			for (int t = 0; t < world.getNatureCount(); t++) {
				Territory city = world.getNature(t);
				TerrainType biome = city.getBiome();
				TerrainFeature resource = city.getResource();

				// only cities referenced by a unit type are changed
				boolean cityUsed = false;
				// A city is only touched if some snapshot data with both output and generator targets
				// it.
				for (int p=0; p < world.getPieceTotal(); p++) {
					SnapshotData piece = world.getPiece(p);
					if (piece.hasOutput && piece.hasGenerator) {
						if (city.equals(piece.output.getTarget())) {
							cityUsed = true;
							break;
						}
					}
				}
				if (!cityUsed) continue;
				
				// scan for all valid provinces
				MapState mapState = world.getTiles();
				int count = 0;
				// count is the number of provinces already holding the city, and it is the base
				// for the percentage.
				for (int j=0; j < mapState.getItemCount(); j++) {
					Province neighbor = mapState.getItem(j);
					// Only provinces with no slots at all are growth candidates.
					if (neighbor.getSlotCount() == 0) {
						// empty province: candidate for growth
						if (perTowns > 0) {
							// The candidate must match the city's water flag, and a water biome
							// yields no candidates, so only land or biome-less cities grow.
							if ((biome == null || biome.isWater() == neighbor.getTerrain().isWater()) && (biome == null || !biome.isWater())) {
								boolean validTerrain = true;
								// Land biomes add terrain rules: a fertile biome needs fertile
								// land, and the tundra grass biome accepts only the same terrain.
								if (biome != null && biome.land) {
									if (biome.isFertile() && !neighbor.getTerrain().isFertile()) {
										validTerrain = false;
									} else if (biome == TerrainType.EARTH_GRASS_THUNDRA && neighbor.getTerrain() != TerrainType.EARTH_GRASS_THUNDRA) {
										validTerrain = false;
									}
								}
								if (validTerrain) {
									// With a resource the candidate must carry that feature;
									// without one it must have a hill.
									if ((resource != null && neighbor.hasFeature(resource)) || (resource == null && neighbor.hasHill())) {
										validTargets.add(neighbor);
									}
								}
							}
						}
						
					} else if (neighbor.hasTerritory(city)) {
						// province already belongs to the city
						if (perTowns < 0) {
							count++;
							validTargets.add(neighbor); 
						} else {
							count++;
						}
					}
				}

				// Integer division truncates toward zero. Example: count 7 and perTowns 20 give
				// 140/100 = 1 province added; count 3 and perTowns -20 give -60/100 = 0, so
				// nothing changes.
				int cityChange = count * perTowns / 100;
				if (cityChange < 0) {
					// Each removal takes its province out of the list, so no province loses the
					// city twice.
					while (cityChange < 0) {
						// remove the city from a random province
						int index = world.getRandom().nextInt(validTargets.size());
						Province target = (Province)validTargets.remove(index);
						target.removeTerritory(city);
						cityChange++;
					}
				} else if (cityChange > 0) {
					// limit max increase to valid targets only
					if (cityChange > validTargets.size()) cityChange = validTargets.size();
					
					while (cityChange > 0) {
						// add a tile of the city to a random province
						int index = world.getRandom().nextInt(validTargets.size());
						Province target = (Province)validTargets.remove(index);
						// Growth adds a new slot that refers to the city, while shrinking removes
						// the city from an existing province.
						target.addSlot(TileRef.forTerritory(city));
						cityChange--;
					}
				}
				
				// The list is reused for the next city, so it must be emptied here.
				validTargets.clear();
			}
		}
		
		// Cash scales by perGold percent with integer math: cash 250 with perGold 20 becomes 250 +
		// 50 = 300, and with -10 it becomes 225.
		if (perGold != 0) {
			// adjust cash and item amounts per player
			for (int p=0; p < world.count(); p++) {
				Player player = world.getPlayerAt(p);
				player.setCash(player.getCash() + perGold * player.getCash() / 100);
				// Totals are reset right after the cash changes, before the unit bonuses are
				// scaled.
				player.resetTotals();
				
				// Each record up to the last player index gets the same percentage on this
				// player's unit bonus, truncated the same way as cash.
				for (int u=0; u < world.getLastPlayerIndex(); u++) {
					Record record = world.getPlayer(u);
					player.setUnitBonus(record, player.getUnitBonus(record) + perGold * player.getUnitBonus(record) / 100);
				}
			}
		}
	}
	
	/**
	 * Prepares a joined game before it goes live. It applies the objective and starts the clock,
	 * gives inactive nations to the AI, and may take the passed random source. It then sets or
	 * clears commando units, may hand neutral settled provinces to players, may shuffle movable
	 * tiles, and sets the starting diplomacy. With the economy off, it fixes rates and loyalty. It
	 * throws when commando mode finds no candidate for a nation.
	 */
	public static void setupGame(World world, CalendarTime timeConfig, RandomSource random) throws FullException {
		GameSettings settings = world.getSettings();
		world.getObjective().apply();
		world.setClock(GameClock.start(timeConfig));
		
		// inactive nations go to the AI
		for (int p=0; p < world.count(); p++) {
			Player player = world.getPlayerAt(p);
			if (!player.isActive()) {
				player.setAccount(world.getSettings().getTheme().getKey());
				player.setPendingAccount(null);
			}
		}
		
		// The passed source must be a SeededRandom when this setting is on, since it is cast to
		// that type; all later draws here use world.getRandom().
		if (settings.isRandomSeed()) {
			world.setRandom((SeededRandom) random);
		}
		
		if (settings.isCommandoMode()) {
			// every nation needs a commando unit: pick the best one available
			for (int p=0; p < world.count(); p++) {
				Player player = world.getPlayerAt(p);
				// Nations that already have a commando keep it, and only the others get one
				// chosen.
				if (player.countCommandos(world) < 1) {
					Snapshot best = null;
					int bestScore = 0;
					for (int u=0; u < world.getPieceListTotal(); u++) {
						Snapshot piece = world.getPieceSnapshot(u);
						if (piece.hasOwnership && piece.detection.isCommandable() && player.equals(piece.ownership.getOwner())) {
							// Score is 1, plus 10 for heroes, plus the move bonus tier. Ties keep the
							// first piece found, and the minimum of 1 ensures any candidate beats
							// the initial 0.
							int score = 1 + (piece.hasHosting ? 10 : 0) + (piece.hasArmy ? piece.stance.getMoveBonusTier() : 0);
							if (score > bestScore) {
								best = piece;
								bestScore = score;
							}
						}
					}
					// A nation that owns no commandable piece makes setup fail with a message
					// naming that nation.
					if (best == null) {
						throw new FullException("CannotSetCommandoUnitForXETC[i18n]: Cannot set commando unit for {0} (no troops/etc. set for nation).", player);
					}
					best.ownership.setCommando(true);
				}
			}
		} else {
			// With commando mode off, any commando flag left on a piece is cleared.
			for (int u=0; u < world.getPieceListTotal(); u++) {
				Snapshot piece = world.getPieceSnapshot(u);
				if (piece.hasOwnership && piece.ownership.isCommando()) {
					piece.ownership.setCommando(false);
				}
			}
		}
		
		if (settings.isAssignNeutral()) {
			// hand out ownerless settled provinces to the players in turn
			int next = 0;
			MapState tiles = world.getTiles();
			for (int t=0; t < tiles.getItemCount(); t++) {
				Province province = tiles.getItem(t);
				if (province.hasCivPiece() && province.getOwner() == null) {
					province.setOwner(world.getPlayerAt(next));
					for (int g=0; g < province.getPieceCount(); g++) {
						Snapshot piece = province.getPiece(g);
						// Pieces in the province that have no owner get the province's new owner;
						// pieces that already have one keep it.
						if (piece.hasOwnership && !piece.ownership.hasOwner()) {
							piece.ownership.setOwner(world.getPlayerAt(next));
						}
					}
					next = (next + 1) % world.count();
				}
			}
		}
		
		if (settings.isShuffleResources()) {
			// move movable tiles to a random empty province of the same kind
			MapState tiles = world.getTiles();
			for (int t=0; t < tiles.getItemCount(); t++) {
				Province province = tiles.getItem(t);
				for (int s=0; s < province.getSlotCount(); s++) {
					TileRef tile = province.getSlot(s);
					// Each movable tile moves with its nature's percentage chance (randomizable), and
					// tiles in provinces with a town stay.
					if (tile.getTerritory().isInhabited() && !province.hasCivPiece() && world.getRandom().nextInt(100) < tile.getTerritory().getPopulation()) {
						TerrainType terrain = province.getTerrain();
						boolean hill = province.hasHill();
						boolean forest = province.hasBlock();
						boolean river = province.hasRiver();
						boolean found = false;
						// The search draws random provinces up to tries+1 times, because the loop
						// checks tries >= 0 after decrementing. Example: 40 provinces give tries
						// 10 and at most 11 draws. A draw may repeat a province.
						int tries = tiles.getItemCount() / 4;
						Province target;
						do {
							target = tiles.getItem(world.getRandom().nextInt(tiles.getItemCount()));
							// The target must be empty and match the source's terrain, hill,
							// forest and river flags exactly.
							if (target.getSlotCount() == 0 && target.getTerrain() == terrain && target.hasHill() == hill && target.hasBlock() == forest && target.hasRiver() == river) {
								found = true;
							}
							tries--;
						} while (!found && tries >= 0);
						if (found) {
							// The tile is added to the target before being removed from the
							// source, and then its matching workers are moved after it.
							target.addSlot(tile);
							province.removeSlot(tile);
							for (int a=0; a < province.getPieceCount(); a++) {
								Snapshot piece = province.getPiece(a);
								// Only non-hero pieces working this tile's nature follow it to
								// the target.
								if (piece != null && !piece.hasHosting && piece.hasOutput && tile.getTerritory().equals(piece.output.getTarget())) {
									piece.map.relocate(world, target);
									// the piece left this province's list: the next one moved into slot a
									a--;
								}
							}
							// the tile left this province's slots: the next one moved into slot s
							s--;
						}
					}
				}
			}
		}
		
		// With diplomacy on, the listener setting picks a preset for every pair of nations. A null
		// listener leaves relations unchanged.
		if (settings.isDiplomacyEnabled()) {
			if (settings.getListener() != null) {
				switch (settings.getListener()) {
					case TOTAL_CEASEFIRE_1:
					case TOTAL_CEASEFIRE_2:
					case TOTAL_CEASEFIRE_3:
					case TOTAL_CEASEFIRE_4:
					case TOTAL_CEASEFIRE_5:
						{
							// The ceasefire length is taken from the preset's number, one to five
							// turns.
							int turns;
							switch (settings.getListener()) {
								case TOTAL_CEASEFIRE_1:
									turns = 1;
									break;
								case TOTAL_CEASEFIRE_2:
									turns = 2;
									break;
								case TOTAL_CEASEFIRE_3:
									turns = 3;
									break;
								case TOTAL_CEASEFIRE_4:
									turns = 4;
									break;
								case TOTAL_CEASEFIRE_5:
									turns = 5;
									break;
								default:
									Log.error("Diplomacy Ceasefire Duration not implemented: " + settings.getListener());
									turns = 0;
									break;
							}
							// Each unordered pair is visited once, with q starting above p, and
							// both directions are written so the relations stay symmetric.
							for (int p=0; p < world.count(); p++) {
								Player player = world.getPlayerAt(p);
								for (int q=p + 1; q < world.count(); q++) {
									Player other = world.getPlayerAt(q);
									player.militaryState.setRelation(other, Stance.CEASE_FIRE, false);
									// Ceasefire presets store the turn count negated as the bonus,
									// e.g. -3 for the third preset, while the other presets store
									// 1.
									player.militaryState.setBonus(other, -turns);
									other.militaryState.setRelation(player, Stance.CEASE_FIRE, false);
									other.militaryState.setBonus(player, -turns);
								}
							}
							break;
						}
					case TOTAL_WAR:
						for (int p=0; p < world.count(); p++) {
							Player player = world.getPlayerAt(p);
							for (int q=p + 1; q < world.count(); q++) {
								Player other = world.getPlayerAt(q);
								player.militaryState.setRelation(other, Stance.AT_WAR, false);
								player.militaryState.setBonus(other, 1);
								other.militaryState.setRelation(player, Stance.AT_WAR, false);
								other.militaryState.setBonus(player, 1);
							}
						}
						break;
					case TOTAL_PEACE:
						for (int p=0; p < world.count(); p++) {
							Player player = world.getPlayerAt(p);
							for (int q=p + 1; q < world.count(); q++) {
								Player other = world.getPlayerAt(q);
								player.militaryState.setRelation(other, Stance.AT_PEACE, false);
								player.militaryState.setBonus(other, 1);
								other.militaryState.setRelation(player, Stance.AT_PEACE, false);
								other.militaryState.setBonus(player, 1);
							}
						}
						break;
					case TOTAL_ALLIES:
						for (int p=0; p < world.count(); p++) {
							Player player = world.getPlayerAt(p);
							for (int q=p + 1; q < world.count(); q++) {
								Player other = world.getPlayerAt(q);
								player.militaryState.setRelation(other, Stance.ALLIANCE, false);
								player.militaryState.setBonus(other, 1);
								other.militaryState.setRelation(player, Stance.ALLIANCE, false);
								other.militaryState.setBonus(player, 1);
							}
						}
						break;
					default:
						Log.error("Diplomacy setup not defined (doing nothing): " + settings.getListener());
						break;
				}
			}
		} else {
			// team mates are allied, everyone else is at war
			for (int p=0; p < world.count(); p++) {
				Player player = world.getPlayerAt(p);
				for (int q=p + 1; q < world.count(); q++) {
					Player other = world.getPlayerAt(q);
					if (player.getCapital() != null && other.getCapital() != null && player.getCapital().equals(other.getCapital())) {
						player.militaryState.setRelation(other, Stance.ALLIANCE, false);
						player.militaryState.setBonus(other, 1);
						other.militaryState.setRelation(player, Stance.ALLIANCE, false);
						other.militaryState.setBonus(player, 1);
					} else {
						player.militaryState.setRelation(other, Stance.AT_WAR, false);
						player.militaryState.setBonus(other, 1);
						other.militaryState.setRelation(player, Stance.AT_WAR, false);
						other.militaryState.setBonus(player, 1);
					}
				}
			}
		}
		
		if (!settings.isEconomyEnabled()) {
			for (int p=0; p < world.count(); p++) {
				Player player = world.getPlayerAt(p);
				// With the economy off, every nation runs taxes and levies at full rates, with the
				// governors off.
				player.setTaxRate(PercentLevel.VAL_100);
				player.setScienceRate(PercentLevel.VAL_100);
				// Every nation's ready flag is cleared here as well.
				player.setReady(false);
			}
			for (int u=0; u < world.getPieceListTotal(); u++) {
				Snapshot piece = world.getPieceSnapshot(u);
				if (piece.hasCivilization) {
					// Every civilization piece starts with loyalty 100.
					piece.province.setLoyalty(100);
				}
			}
		}
	}
	
	/**
	 * Starts the game with empty nations handled as the settings choose, without forcing their
	 * removal.
	 */
	public static void startGame(World world, CalendarTime timeConfig) throws FullException {
		startGame(world, timeConfig, false);
	}
	
	/**
	 * Starts a prepared game once. A clock past its init state makes this log and return. Empty
	 * nations are then filled or removed, at least two nations must remain, and debug mode
	 * shuffles the accounts. The clock goes live, the status alerts are raised without being
	 * recorded, and the start and turn-end events are stored.
	 */
	public static void startGame(World world, CalendarTime timeConfig, boolean removeEmpty) throws FullException {
		if (!world.getClock().isInit()) {
			Log.error("Game already started (we ignore & continue as normal).");
			return;
		}
		
		GameSettings settings = world.getSettings();
		// removeEmpty true forces the removal branch even when the invert-axis setting would hand
		// empty nations to the AI.
		if (world.getSettings().getInvertAxis() && !removeEmpty) {
			// empty nations go to the AI
			AiLevel ai = settings.getTheme();
			for (int p=0; p < world.count(); p++) {
				Player player = world.getPlayerAt(p);
				if (player.getConfig() == null) {
					player.setAccount(ai.getKey());
					player.setPendingAccount(null);
				}
			}
		} else {
			// empty nations are removed unless reserved by the objective
			int p = 0;
			// p advances only when a nation is kept, so the loop relies on the following nation
			// taking index p after a removal.
			while (p < world.count()) {
				Player player = world.getPlayerAt(p);
				if (player.getConfig() != null) {
					p++;
					continue;
				}
				// Defenders of a defense objective are kept and given to the AI instead of
				// being removed.
				if (world.getObjective() instanceof Ruler && ((Ruler)world.getObjective()).isDefender(player)) {
					player.setAccount(settings.getTheme().getKey());
					player.setPendingAccount(null);
					p++;
					continue;
				}
				world.removePlayer(player);
			}
		}
		
		// The count is checked after removals, so a game left with fewer than two nations is
		// refused even if more had joined.
		if (world.count() < 2) {
			throw new FullException("NotEnoughPlayersJoined[i18n]: Not enough players joined.");
		}
		
		if (settings.getDebugMode()) {
			// shuffle the accounts among the active nations
			int swaps = world.count() * 10;
			for (int s=0; s < swaps; s++) {
				// The draw is a rank among active nations and is mapped to an absolute index.
				// Example: active nations at indices 0, 2 and 3 with a draw of 2 give index 3.
				int first = world.getRandom().nextInt(world.countActivePlayers());
				for (int p=0; p < world.count(); p++) {
					if (world.getPlayerAt(p).isActive()) {
						if (first == 0) {
							first = p;
							break;
						}
						first--;
					}
				}
				int second = world.getRandom().nextInt(world.countActivePlayers());
				for (int p=0; p < world.count(); p++) {
					if (world.getPlayerAt(p).isActive()) {
						if (second == 0) {
							second = p;
							break;
						}
						second--;
					}
				}
				// The account and the pending account travel together, so an AI account stays
				// paired with its nation's pending state.
				UserId account = world.getPlayerAt(first).getConfig();
				UserId pending = world.getPlayerAt(first).getPendingAccount();
				world.getPlayerAt(first).setAccount(world.getPlayerAt(second).getConfig());
				world.getPlayerAt(first).setPendingAccount(world.getPlayerAt(second).getPendingAccount());
				world.getPlayerAt(second).setAccount(account);
				world.getPlayerAt(second).setPendingAccount(pending);
			}
		}
		
		// The alerts run without an event list, so they are processed on the world but not stored
		// as events.
		world.getClock().goLive(timeConfig);
		generateStatusEvents(world);
		world.setEvents(new Message[]{InitEvent.create(), TurnEnd.create()});
	}
	
	/**
	 * Computes one turn. The given world is only read and checked for game over. The returned
	 * world carries the new order queues and the turn's events, which the next call applies. When
	 * isAutomatic is set, trade orders are ignored, and the game ends when no human account is
	 * within its move window.
	 */
	public static World runTurn(boolean isAutomatic, World source, CalendarTime timeConfig, OrderQueueList input, Searcher seeker, Store context) {
		if (source.getState().isOver()) {
			// a finished game can not be updated
			throw new RuntimeBootException("We shouldn't call Updater.exec(...). Use world.exeUpdate() to obtain final results.");
		}
		// result receives the new queues and the stored events; it is the world returned at the
		// end.
		World result = (World)World.registry.copy(source);
		
		// add the input queues of players that have none yet
		for (int j=0; j < input.size(); j++) {
			OrderQueue queue = input.getQueue(j);
			if (!result.getOrderQueues().hasQueueFor(queue.findEntity(result))) {
				result.getOrderQueues().setQueue(queue);
			}
		}
		// The previous turn's events are applied before the working copy is made, so the turn
		// starts from their outcome.
		result.applyEvents();
		
		// the turn is calculated on a copy of the updated world
		World world = (World)World.registry.copy(result);
		ObjectList list = new ObjectList(); // final list of events for output/report
		// The search helper is set up for this world and its province count before any order
		// resolves.
		seeker.apply(new FixedGameProvider(world), world.getTiles().getItemCount());
		
		// queues are processed in reverse ranking order
		RankingTable scores = RankingTable.create(world.getObjective());
		int size = 0;
		for (int j=0; j < scores.size(); j++) {
			Player scorer = scores.getEntry(j).getProvince();
			OrderQueue queue = world.getOrderQueues().getQueueFor(scorer); 
			if (queue != null) size++;
		}
		OrderQueue[] sorted = new OrderQueue[size];
		int cursor = 0;
		for (int j=0; j < scores.size(); j++) {
			Player scorer = scores.getEntry(j).getProvince();
			OrderQueue queue = world.getOrderQueues().getQueueFor(scorer);
			if (queue != null) {
				sorted[sorted.length-cursor-1] = queue;
				cursor++;
			}
		}
		
		// Orders with an id above the current turn are not yet due and are skipped.
		long timeStamp = world.getClock().getTurn();
		// Collects the players whose orders produced an event; their order is passed to the
		// continue event at the end.
		OrderedObjectSet track = new OrderedObjectSet(size);
		
		// run through the input of all queues, one order type after the other
		int[] cursors = new int[sorted.length];
		// Order types run one after another, and all queues finish one type before the next type
		// starts.
		for (int a=0; a < OrderType.getValues().length; a++) {
			OrderType action = OrderType.getValues()[a];
			
			// initialize cursors:
			for (int j=0; j < cursors.length; j++) {
				cursors[j] = 0;
			}
			
			// execute the actions
			boolean next = true;
			// Round robin: each pass lets every queue consume orders until one resolved order
			// reports finished, and passes repeat while any queue still had orders. Orders that do
			// not match are consumed and skipped for this type.
			while (next) {
				next = false;
				for (int j=0; j < sorted.length; j++) {
					OrderQueue queue = sorted[j];
					Player player = queue.findEntity(world);
					
					// try next input from queue (until one is finished)
					boolean done = false;
					while (!done && cursors[j] < queue.size()) {
						com.brineno.app.order.Order order = queue.getOrder(cursors[j]++);
						
						// trade orders are ignored for automatic runs; orders must be due and for the current action
						if ((!isAutomatic || !(order instanceof TradeOrder)) && order.getId() <= timeStamp && order.isOrderable(world, action)) {
							// process input order -> into events
							Message event = null;
							try {
								event = order.resolve(player, world, seeker);
								if (event != null) {
									track.add(player);
									
									// The trade objective's last owner is read before and after
									// the event; a change produces a treaty between the two.
									Player oldPartner = null;
									if (world.getObjective().getType() == TradeObjective.TYPE) {
										oldPartner = ((TradeObjective)world.getObjective()).getLastOwner();
									}
									
									// A failing event is logged and the chain continues, so
									// automatic events and the treaty check still run on the
									// partly changed world.
									try {
										// process event
										event.process(world);
										list.add(event);
									} catch (Exception e) {
										Log.warn(e, "Updater/Event builder: Error applying event (needs fixing because world partly updated possible!).");
									}

									// generate automatic events for any world-impact
									generateAutomaticEvents(world, list, seeker);
									
									Player newPartner = null;
									if (world.getObjective().getType() == TradeObjective.TYPE) {
										newPartner = ((TradeObjective)world.getObjective()).getLastOwner();
									}
									if (oldPartner != newPartner) {
										Treaty treaty = Treaty.create(world, oldPartner, newPartner);
										treaty.process(world);
										list.add(treaty);
									}
									
									// An unfinished order does not end this queue's turn, so the
									// next order of the same queue is tried at once.
									if (order.isFinished(world)) {
										done = true;
									}
								}
								
							} catch (Exception e) {
								Log.warn(e, "Coding Error: converting input to event.");
							}
						}
						// Any consumed order, even a skipped one, asks for another pass, which
						// ends only when every cursor has reached its queue's end.
						next = true;
					}
				}
			}
		}
		
		// ranking used for the reach check of revolts (only when trading is enabled)
		scores = null;
		if (world.getSettings().isTradeEnabled()) {
			scores = RankingTable.create(world.getObjective());
		}
		
		int p = 0;
		while (p < world.getPieceListTotal()) {
			Snapshot data = world.getPieceSnapshot(p);
			int before = world.getPieceListTotal();
			// Hosting pieces that are placed, have moves and whose turn count has reached its
			// maximum are disbanded.
			if (data.hasHosting && data.reachability.hasMoves() && data.map.isPlaced() && data.reachability.getTurns() == data.reachability.getMaxTurns()) {
				Message message = Disband.create(world, data);
				message.process(world);
				list.add(message);
			}
			// When no piece was removed, the index simply advances.
			if (before == world.getPieceListTotal()) {
				p++;
				continue;
			}
			// pieces got removed: adjust the index
			p = p - (before - world.getPieceListTotal()) + 1;
		}
		
		// revolts
		if (world.getTiles().getSettings().isRebellion()) {
			// Loyalty is compared to the unhappy threshold; only pieces below it can revolt.
			int maxDistance = world.getTiles().getSettings().getUnhappyThreshold();
			for (int c=0; c < world.getPieceListTotal(); c++) {
				Snapshot conquer = world.getPieceSnapshot(c);
				if (conquer.hasCivilization && conquer.hasOwnership && conquer.ownership.hasOwner()) {
					int distance = conquer.province.getLoyalty();

					if (distance < maxDistance) {
						// Loyalty zero skips the chance roll and the reach check below and always
						// revolts.
						if (distance > 0 && world.getRandom().nextInt(100) >= world.getTiles().getSettings().getRebelChance()) {
							// chance failed
							continue;
						}
						
						if (distance > 0 && scores != null) {
							if (!scores.isWithinReach(conquer.ownership.getOwner(), world)) {
								continue;
							}
						}
						
						// the lower the value, the more likely the revolt
						if (distance == 0 || world.getRandom().nextInt(maxDistance*maxDistance) < (maxDistance-distance)*(maxDistance-distance)) {
							Message revolt = Invasion.create(world, conquer);
							// Invasion may decline; only a created revolt is processed and
							// followed by the automatic events.
							if (revolt != null) {
								// process event
								revolt.process(world);
								list.add(revolt);
								
								// generate automatic events for any world-impact
								generateAutomaticEvents(world, list, seeker);
							}
						}
					}
				}
			}
		}
		
		if (world.getSettings().isAlive() && world.getTiles().getSettings().isRebellion()) {
			Message spawn = SpawnState.create(world);
			if (spawn != null) {
				spawn.process(world);
				list.add(spawn);
			}
		}
		
		// handle outdated dispatches
		for (int o=0; o < world.count(); o++) {
			Player owner = world.getPlayerAt(o);

			Mailbox inbox = owner.getEconomy();
			for (int i=0; i < inbox.size(); i++) {
				Structure note = inbox.getEntry(i);
				if (owner.equals(note.getTarget())) {
					if (note instanceof TopicMessage) {
						TopicMessage message = (TopicMessage)note;
						
						if ((message.getTurn() < world.getClock().getTurn()) && message.getStatus() == RequestStatus.REQUEST) {
							Message event = RequestOrder.create(owner, world, seeker, message, owner, false, true);
							if (event != null) {
								try {
									// process event
									event.process(world);
									list.add(event);
								} catch (Exception e) {
									Log.warn(e, "Manipulation Error: applying Dispatch.Request ignored.");
								}
							}
						}
					} else if (note instanceof AiMessage) {
						AiMessage message = (AiMessage)note;

						if ((message.getTurn() < world.getClock().getTurn()) && !message.isActive()) {
							Message event = UnitTransfer.create(owner, world, seeker, note, owner, true);
							if (event != null) {
								try {
									// process event
									event.process(world);
									list.add(event);
								} catch (Exception e) {
									Log.warn(e, "Manipulation Error: applying Dispatch.Message viewed.");
								}
							}
						}
					}
				}
			}
		}
		
		// When the setting is on, each nation gets wealth, supply, raid and happiness effects in
		// this fixed order; any of them may be absent.
		if (world.getSettings().isAlive()) {
			for (int o=0; o < world.count(); o++) {
				Player player = world.getPlayerAt(o);
				
				Message message = null;
				message = WealthEffect.create(world, player);
				if (message != null) {
					message.process(world);
					list.add(message);
				}
				message = SupplyEffect.create(world, player);
				if (message != null) {
					message.process(world);
					list.add(message);
				}
				
				message = RaidEffect.create(world, player);
				if (message != null) {
					message.process(world);
					list.add(message);
				}
	
				message = HappinessEffect.create(world, player);
				if (message != null) {
					message.process(world);
					list.add(message);
				}
			}
		}
		
		{
			// Luck and random bonus events are always created and processed.
			Message message = LuckEvent.rollBonus(world);
			// These events are processed without a null check, since they are always created.
			message.process(world);
			list.add(message);
		}
		
		{
			Message morale = MoraleShift.create(world);
			if (morale != null) {
				morale.process(world);
				list.add(morale);
			}
		}
		
		{
			Message bonus = RandomBonus.create(world);
			bonus.process(world);
			list.add(bonus);
		}
		
		// collect incomes and complete finished research
		int[] incomes = null;
		for (int o=0; o < world.count(); o++) {
			Player player = world.getPlayerAt(o);
			
			CombatStats stats = CombatStats.create(world, player);
			if (Player.hasCompletedTurn(world)) {
				if (incomes == null) incomes = new int[world.count()];
				incomes[o] = stats.getAttackBonus();
			}
			
			BuildingType research = player.getResearch();
			if (research != null) {
				// Research completes when units plus capacity reach the cost on the world's
				// terrain record.
				int points = player.getUnitCount() + stats.getCapacity();
				if (points >= research.getExpense(world.getTerrain())) {
					Message message = RepairEvent.create(player);
					if (message != null) {
						message.process(world);
						list.add(message);
					}
				}
			}
		}
		
		{
			Message message = GrowthEvent.create();
			message.process(world);
			list.add(message);
		}
		
		{
			Message conquer = Succession.create(world);
			if (conquer != null) {
				conquer.process(world);
				list.add(conquer);
			}
		}
		
		// random AI requests to the players
		for (int o=0; o < world.count(); o++) {
			Player owner = world.getPlayerAt(o);
			if (world.getSettings().isActive()) {
				MapSettings settings = world.getTiles().getSettings();
				
				if (world.getInventCount() > 0 && world.getRandom().nextInt(10000) < settings.getResearchChance()) {
					EventType knowledge = EventType.ACQUIRE_RESEARCH;
					
					// find a research the player can still do (limited number of tries)
					int over = 100;
					BuildingType apply = null;
					while (apply == null && over >= 0) {
						BuildingType tree = world.getInvent(world.getRandom().nextInt(world.getInventCount()));
						if (owner.hasResearched(tree) || !owner.canResearch(world, tree) || tree.equals(owner.getResearch())) {
							// not available -> skip
						} else {
							apply = tree;
						}
						over--;
					}

					if (apply != null) {
						Record value = world.getTerrain();
						// The price is the expense scaled by a random percent between min and max
						// inclusive. Example: expense 200, min 50, max 150 and a draw of 50 give
						// 200*100/100 = 200.
						Order order = Order.create(null, 0, value, apply.getExpense(value)*(settings.getResearchMinPercent()+world.getRandom().nextInt(settings.getResearchMaxPercent()-settings.getResearchMinPercent()+1))/100, apply, 0, 0, null, null, null, null, null, null);
						if (Inquiry.isAllowed(world, owner, knowledge, order)) {
							Message message = Expedition.create(world, owner, knowledge, order);
							message.process(world);
							list.add(message);
						}
					}
				}
				
				if (world.getRandom().nextInt(10000) < settings.getHappinessChance()) {
					EventType knowledge = EventType.INCREASE_HAPPINESS;
					Record value = world.getTerrain();
					
					// The base is the nation's summed defense bonus scaled by a random percent;
					// the happiness amount is drawn separately, and zero skips the request.
					int percent = CombatStats.sumDefenseBonus(world, owner)*(settings.getHappinessMinPercent()+world.getRandom().nextInt(settings.getHappinessMaxPercent()-settings.getHappinessMinPercent()+1))/100;
					int happy = settings.getHappinessMinValue() + world.getRandom().nextInt(settings.getHappinessMaxValue()-settings.getHappinessMinValue()+1);
					if (happy != 0) {
						Order order = Order.create(null, 0, value, percent, null, happy, 0, null, null, null, null, null, null);
						if (Inquiry.isAllowed(world, owner, knowledge, order)) {
							Message message = Expedition.create(world, owner, knowledge, order);
							message.process(world);
							list.add(message);
						}
					}
				}
				
				if (world.hasCompanion() && world.getRandom().nextInt(10000) < settings.getExperienceChance()) {
					EventType knowledge = EventType.INCREASE_EXPERIENCE;
					Record value = world.getTerrain();
					
					// Works like the happiness request, with the experience amount in the order's
					// xp field.
					int percent = CombatStats.sumDefenseBonus(world, owner)*(settings.getExperienceMinPercent()+world.getRandom().nextInt(settings.getExperienceMaxPercent()-settings.getExperienceMinPercent()+1))/100;
					int xp = settings.getExperienceMinValue() + world.getRandom().nextInt(settings.getExperienceMaxValue()-settings.getExperienceMinValue()+1);
					if (xp != 0) {
						Order order = Order.create(null, 0, value, percent, null, 0, xp, null, null, null, null, null, null);
						if (Inquiry.isAllowed(world, owner, knowledge, order)) {
							Message message = Expedition.create(world, owner, knowledge, order);
							message.process(world);
							list.add(message);
						}
					}
				}
				
				if (world.getLastPlayerIndex() > 0 && world.getRandom().nextInt(10000) < settings.getTradeCallChance()) {
					EventType knowledge = EventType.TRADE_ITEM_CALL;
					Record value = world.getTerrain();
					
					// Integer math runs left to right. Example: percent 60, divisor 4 and amount
					// 20 give 10*60/4 = 150, then 150*20/100 = 30.
					int percent = CombatStats.sumDefenseBonus(world, owner)*(settings.getTradeCallMinPercent()+world.getRandom().nextInt(settings.getTradeCallMaxPercent()-settings.getTradeCallMinPercent()+1))/100;
					Record buy = world.getPlayer(world.getRandom().nextInt(world.getLastPlayerIndex()));
					int divisor = world.getTiles().getSnapshot().score(buy, true);
					int totalAmount = 10*percent/divisor * (settings.getTradeCallAmountMin()+world.getRandom().nextInt(settings.getTradeCallAmountMax()-settings.getTradeCallAmountMin()+1)) / 100;
					if (totalAmount != 0 && percent != 0) {
						// The bought record and amount go first and the price record and percent
						// third; the sell request below swaps the two.
						Order order = Order.create(buy, totalAmount, value, percent, null, 0, 0, null, null, null, null, null, null);
						if (Inquiry.isAllowed(world, owner, knowledge, order)) {
							Message message = Expedition.create(world, owner, knowledge, order);
							message.process(world);
							list.add(message);
						}
					}
				}
				
				if (world.getLastPlayerIndex() > 0 && world.getRandom().nextInt(10000) < settings.getTradeSellChance()) {
					EventType knowledge = EventType.TRADE_ITEM_SELL;
					Record value = world.getTerrain();
					
					int percent = CombatStats.sumDefenseBonus(world, owner)*(settings.getTradeSellMinPercent()+world.getRandom().nextInt(settings.getTradeSellMaxPercent()-settings.getTradeSellMinPercent()+1))/100;
					Record sell = world.getPlayer(world.getRandom().nextInt(world.getLastPlayerIndex()));
					int mulitplier = world.getTiles().getSnapshot().score(sell, false);
					int totalAmount = 10*percent/mulitplier * (settings.getTradeSellAmountMin()+world.getRandom().nextInt(settings.getTradeSellAmountMax()-settings.getTradeSellAmountMin()+1)) / 100;
					if (percent != 0 && totalAmount != 0) {
						Order order = Order.create(value, percent, sell, totalAmount, null, 0, 0, null, null, null, null, null, null);
						if (Inquiry.isAllowed(world, owner, knowledge, order)) {
							Message message = Expedition.create(world, owner, knowledge, order);
							message.process(world);
							list.add(message);
						}
					}
				}
				
				if (world.hasCompanion() && world.getRandom().nextInt(10000) < settings.getTroopsChance()) {
					EventType knowledge = EventType.ACQUIRE_TROOPS;
					
					SnapshotData opponent = null;
					Province location = null;
					// With no units of its own, the nation has no location to use, so no troop
					// request is made.
					int withinReach = UnitStats.countUnits(world, owner);
					if (withinReach > 0) {
						// find a suitable unit type (limited number of tries)
						int findEnemy = 100;
						// Up to 101 random picks for snapshot data that has movement and
						// a cost in the price record. The location is taken from one of the owner's units at
						// random.
						while (opponent == null && findEnemy >= 0) {
							opponent = world.getPiece(world.getRandom().nextInt(world.getPieceTotal()));
							if (opponent.hasGenerator && opponent.generator.hasCost(world.getTerrain()) && opponent.hasMovement) {
								// The location is that of one of the owner's units chosen at
								// random, drawn only for a piece that passed the test.
								location = UnitStats.getUnit(world, owner, world.getRandom().nextInt(withinReach)).map.getLocation();
							} else {
								opponent = null;
							}
							findEnemy--;
						}
					}
					
					if (opponent != null) {
						int index = 1;
						Record inpact = world.getTerrain();
						// The cost is the generator's cost for index 1 scaled by a random percent,
						// and the new troop gets the world's next tile id.
						Order order = Order.create(null, 0, inpact, opponent.generator.getCostFor(inpact, index)*(settings.getTroopsMinPercent()+world.getRandom().nextInt(settings.getTroopsMaxPercent()-settings.getTroopsMinPercent()+1))/100, null, 0, 0, null, opponent, world.getNextTileId(), location, null, null);
						if (Inquiry.isAllowed(world, owner, knowledge, order)) {
							Message message = Expedition.create(world, owner, knowledge, order);
							message.process(world);
							list.add(message);
						}
					}
				}
			}
		}
		
		// Runs after all effects so the alerts reflect the final state, and receives the incomes
		// collected above.
		generateStatusEvents(world, list, incomes);
		
		// an automatic run ends the game when no human player is left within the move window
		boolean finish = world.getObjective().isWon();
		if (isAutomatic && !finish) {
			boolean ready = false;
			for (int j=0; j < world.count(); j++) {
				Player player = world.getPlayerAt(j);
				if (player.getConfig() != null && !AiLevel.isAiPlayer(player.getConfig())) {
					if (player.isWithinMoveWindow(world.getState(), world.getSettings().getCache(), true)) {
						ready = true;
						break;
					}
				}
			}
			
			if (!ready) {
				finish = true;
			}
		}
		
		// A finished game gets the clock's final state; otherwise the turn ends with a harvest
		// event and a continue event that carries the next turn and the tracked player order.
		if (finish) {
			list.add(TradeCommand.create(world.getClock().finish(timeConfig)));
		} else {
			list.add(HarvestEvent.create());
			list.add(EventStateContinue.create(world, world.getClock().nextTurn(timeConfig), track.order));
		}
		
		// write all events to the result
		Message[] array = (Message[])list.toArray(Message.class);
		result.setEvents(array);
		return result;
	}

	/**
	 * Raises and clears the alerts without recording the events, as used when the game starts.
	 */
	private static void generateStatusEvents(World world) {
		generateStatusEvents(world, null, null);
	}
	
	/**
	 * Per nation, each alert is raised through MoveOrder2 while its condition holds and is raised
	 * again on every call. The first four are removed through SelectAction once the condition
	 * fails; no-research, low-food and unhappy alerts have no removal here. With a null list,
	 * events are only processed.
	 */
	private static void generateStatusEvents(World world, ObjectList list, int[] incomes) {
		for (int p=0; p < world.count(); p++) {
			Player player = world.getPlayerAt(p);
			
			// Only the negotiation partner gets this alert, and only while the negotiation is
			// open.
			if (world.getTiles().getNegotiation().isOpen(world, true) && player.equals(world.getTiles().getNegotiation().getPartner())) {
				Message message = MoveOrder2.create(world, player, AlertType.GRAND_RULER, Order.create(null, 0, null, 0, null, 0, 0, null, null, null, null, null, null));
				message.process(world);
				if (list != null) list.add(message);
			} else if (player.getStats().hasAlert(AlertType.GRAND_RULER)) {
				// remove message, as condition not true anymore
				Message message = SelectAction.createForTile(player, AlertType.GRAND_RULER);
				message.process(world);
				if (list != null) list.add(message);
			}
			
			// Nations other than the partner get the voting alert while an offer is possible; the
			// partner is carried in the order.
			if (world.getTiles().getNegotiation().isOfferable(world, player, true) && !player.equals(world.getTiles().getNegotiation().getPartner())) {
				Order order = Order.create(null, 0, null, 0, null, 0, 0, null, null, null, null, world.getTiles().getNegotiation().getPartner(), null);
				Message message = MoveOrder2.create(world, player, AlertType.GRAND_RULER_VOTING, order);
				message.process(world);
				if (list != null) list.add(message);
			} else if (player.getStats().hasAlert(AlertType.GRAND_RULER_VOTING)) {
				// remove message, as condition not true anymore
				Message message = SelectAction.createForTile(player, AlertType.GRAND_RULER_VOTING);
				message.process(world);
				if (list != null) list.add(message);
			}
			
			if (Player.isTurnComplete(world, true)) {
				Message message = MoveOrder2.create(world, player, AlertType.TAX_SEASON, Order.create(null, 0, null, 0, null, 0, 0, null, null, null, null, null, null));
				message.process(world);
				if (list != null) list.add(message);
			} else if (player.getStats().hasAlert(AlertType.TAX_SEASON)) {
				// remove message, as condition not true anymore
				Message message = SelectAction.createForTile(player, AlertType.TAX_SEASON);
				message.process(world);
				if (list != null) list.add(message);
			}
			
			// The income alert carries this nation's income; without incomes, as at game start, an
			// existing alert is removed.
			if (Player.hasCompletedTurn(world) && incomes != null) {
				Message message = MoveOrder2.create(world, player, AlertType.TAX_INCOME, Order.create(null, incomes[p], null, 0, null, 0, 0, null, null, null, null, null, null));
				message.process(world);
				if (list != null) list.add(message);
			} else if (player.getStats().hasAlert(AlertType.TAX_INCOME)) {
				// remove message, as condition not true anymore
				Message message = SelectAction.createForTile(player, AlertType.TAX_INCOME);
				message.process(world);
				if (list != null) list.add(message);
			}
	
			if (player.getResearch() == null && player.isInRangeOfAny(world)) {
				Message message = MoveOrder2.create(world, player, AlertType.NO_RESEARCH, Order.create(null, 0, null, 0, null, 0, 0, null, null, null, null, null, null));
				message.process(world);
				if (list != null) list.add(message);
			}
			
			// Compares fleet and army counts to the values of the old science rate and the luxury
			// rate.
			if (player.getFleetCount() < player.getOldScienceRate().getValue() || player.getArmyCount() < player.getLuxuryRate().getValue()) {
				Message message = MoveOrder2.create(world, player, AlertType.LOW_ON_FOOD, Order.create(null, 0, null, 0, null, 0, 0, null, null, null, null, null, null));
				message.process(world);
				if (list != null) list.add(message);
			}
			
			// Needs rebellion on, average strength below the unhappy threshold, and the nation not
			// ready.
			if (world.getTiles().getSettings().isRebellion() && UnitStats.averageStrength(world, player) < world.getTiles().getSettings().getUnhappyThreshold()
				&& !player.isReady()) {
				Message message = MoveOrder2.create(world, player, AlertType.UNHAPPY_RESIDENTS, Order.create(null, 0, null, 0, null, 0, 0, null, null, null, null, null, null));
				message.process(world);
				if (list != null) list.add(message);
			}
		} // each player
	}
	
	/** Generates any automated events until done.
	 */
	private static void generateAutomaticEvents(World world, ObjectList eventList, Searcher seeker) {
		// Each round runs revolts, then takeovers, then combat and movement, each repeated until
		// nothing happens or 32 tries. Only combat or movement starts a new round, because they
		// may cause new revolts and takeovers.
		boolean doRound = true;
		while (doRound) {
			// [any actor & taken during last event]
			{
				int safety = 32;
				boolean action = false;
				int count = 0;
				do {
					count++;
					
					action = false;
					// Repeats while a revolt happened, since one revolt may enable another.
					Message message = Revolt.create(world, seeker);
					if (message != null) {
						message.process(world);
						eventList.add(message);
						action = true;
					}
				} while (action == true && count < safety);
				if (count >= safety) {
					Log.error("Updater.auto (actor-taken): too many rounds for while-loop.");
				}
			}

			// [any actor's death during action]
			{
				int safety = 32;
				boolean action = false;
				int count = 0;
				do {
					count++;
					
					action = false;
					Message message = ProvinceTakeover.find(world, seeker);
					if (message != null) {
						message.process(world);
						eventList.add(message);
						action = true;
					}
				} while (action == true && count < safety);
				if (count >= safety) {
					Log.error("Updater.auto (actor-death): too many rounds for while-loop.");
				}
			}
			
			// combat: only combat or movement starts another round
			doRound = false;
			{
				int safety = 32;
				boolean action = false;
				int count = 0;
				do {
					count++;
					
					action = false;
					Message message = ConvoyOrder.create(world, seeker);
					if (message != null) {
						message.process(world);
						eventList.add(message);
						action = true;
						doRound = true;
					}
					
					// Movement is tried in the same round right after a convoy, and either one
					// repeats the phase.
					message = MoveEvent.findMovement(world, seeker);
					if (message != null) {
						message.process(world);
						eventList.add(message);
						action = true;
						doRound = true;
					}
				} while (action == true && count < safety);
				if (count >= safety) {
					Log.error("Updater.auto (combat): too many rounds for while-loop.");
					// Hitting the limit here also stops the outer loop, so the chain cannot run
					// without end.
					doRound = false;
				}
			}
		}
	}
}

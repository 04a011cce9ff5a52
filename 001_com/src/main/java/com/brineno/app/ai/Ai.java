package com.brineno.app.ai;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.ai.planner.AiTurnPlanner;
import com.brineno.app.ai.scoring.ledger.Ledger;
import com.brineno.app.game.logic.control.ai.personality.AiPersonality;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Structure;
import com.brineno.app.input.GameController;
import com.brineno.app.messages.Message;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.order.OrderQueueList;
import com.brineno.app.search.Searcher;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.util.Store;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.game.ai.AiLevel;

public final class Ai {

	/**
	 * Shared cancel flag.
	 */
	public static final CancelFlag cancelFlag = CancelFlag.create();
	private static final AiPersonality defaultPolicy = AiPersonality.BASE;

	/**
	 * Returns the personality used when {@link #runAllAi} is called without
	 * explicit per-player personalities.
	 */
	public static AiPersonality getDefaultPolicy() {
		return defaultPolicy;
	}

	/**
	 * Loads the {@link Ledger} out of a Player object for ai use.
	 * 
	 * @param player - the player account
	 * @return the Ledger (or null, if the player isn't an ai player)
	 */
	public static Ledger loadMind(Player player) {
		// A mind is stored only for AI accounts. If the stored data is missing or corrupt, a fresh
		// ledger is returned instead of an error.
		if (AiLevel.isAiPlayer(player.getConfig())) {
			try {
				return (Ledger)Ledger.serializer.deserialize(player.getExtraData());
			} catch (Exception e) {
				// new mind (on error)
				return Ledger.create();
			}
		} else {
			// not an ai player
			return null;
		}
	}
	
	/**
	 * Runs all AI players.
	 * 
	 * @param flag - the cancel flag
	 * @param game - the game
	 * @param events - the scoring listener
	 * @param handOff - work on a kept copy of the game instead of letting each controller clone it
	 * @param buffer - the buffer handed to each controller
	 * @param onProgress - the callback to monitor the progress or null
	 * @return the queue handler
	 */
	public static OrderQueueList runAllAi(CancelFlag flag, World game, Searcher events, boolean handOff, Store buffer, VoidCallback onProgress) {
		return runAllAi(flag, game, events, handOff, buffer, onProgress, null);
	}

	/**
	 * Runs all AI players.
	 *
	 * @param flag - the cancel flag
	 * @param game - the game
	 * @param events - the scoring listener
	 * @param handOff - work on a kept copy of the game instead of letting each controller clone it
	 * @param buffer - the buffer handed to each controller
	 * @param onProgress - the callback to monitor the progress or null
	 * @param policies - one personality per player slot, or null to use
	 * {@link #getDefaultPolicy()} for every ai player.
	 * @return the queue handler
	 */
	public static OrderQueueList runAllAi(CancelFlag flag, World game, Searcher events, boolean handOff, Store buffer, VoidCallback onProgress, AiPersonality[] policies) {
		// One queue slot per player. Queues are filled only for AI players that produced a
		// controller.
		OrderQueueList queuelist = new OrderQueueList(game.count());
		// run ai
		boolean cloneGame = !handOff;
		// Without handOff, every controller gets the live game and clones it itself. With handOff,
		// one copy is made lazily and then reused across players.
		World cachedTurnWorld = cloneGame ? game : null;
		for (int i = 0; i < game.count() && flag.active; i++) {
			Player player = game.getPlayerAt(i);
			// Only players that are alive, have no human account, and have not already submitted
			// orders are run.
			if (player.isAlive() && !player.hasAccount() && !game.getOrderQueues().hasQueueFor(player)) {
				// is this an AI player?
				if (AiLevel.findLevel(player.getConfig()) != AiLevel.STATIC) {
					if (DebugFlags.isDebug()) {
						Log.info("AI Update for " + player.toString() + " (Player " + (i + 1) + "/" + game.count() + ").");
					}
					GameController controller = null; 
					try {
						if (!cloneGame) {
							if (cachedTurnWorld == null) {
								cachedTurnWorld = (World)World.registry.copy(game);
								// The first copy has its pending events applied and is then
								// stripped of messages, so AI planning does not see them again.
								cachedTurnWorld.applyEvents();
								cachedTurnWorld.setEvents(new Message[0]);
							} else {
								// update game state (provinces / players)
								int p = 0;
								// Later players reuse the copy, so provinces flagged during the
								// previous player's run are pruned first.
								while (p < cachedTurnWorld.getPieceListTotal()) {
									Snapshot province = cachedTurnWorld.getPieceSnapshot(p);
									if (province.hasMovement && province.reachability.isSelected()) {
										if (province.hasPosition && !province.ownership.isOwnedBy(province.map.getLocation().getOwner()) && province.map.getLocation().getOwner() != null) {
											// removal shifts the next province to this index
											cachedTurnWorld.removePiece(province);
											// p is not advanced after a removal; otherwise the
											// province that shifted into slot p would be skipped.
											continue;
										}
									}
									p++;
								}
								// (now remove structures placed this turn)
								for (int n = 0; n < cachedTurnWorld.count(); n++) {
									Player nation2 = cachedTurnWorld.getPlayerAt(n);
									for (int s = 0; s < nation2.getEconomy().size(); ) {
										Structure structure = nation2.getEconomy().getEntry(s);
										if (structure.getTurn() == cachedTurnWorld.getClock().getTurn()) {
											// Structures stamped with the current turn are removed
											// again, so each AI plans against the same
											// start-of-turn layout. s advances only when nothing
											// is removed.
											nation2.getEconomy().removeEntry(structure); 
										} else {
											s++;
										}
									}
								}
							}
						}

						// create controller
						controller = new GameController(cachedTurnWorld, new OrderQueue(player), cloneGame, cloneGame, buffer);

						if (policies == null) {
							// run AI plan
							runAiFor(controller, events);
						} else {
							// run AI plan using this player's personality
							runAiWithPolicy(controller, events, policies[i]);
						}
					} catch (Exception e) {
						if (DebugFlags.isDebug()) {
							// AI errors are swallowed so one failing player does not stop the
							// others. Any partial queue is still taken below.
							Log.error(e, "Error executing AI.");
						}
					}
	
					// extract order queue
					if (controller != null) queuelist.setQueue(controller.getHandler().getInputHistory());
				}
			}
			// update progress
			if (onProgress != null) onProgress.update(.99F * (i + 1) / game.count()); // reserve the last 1%
		}
		
		// if platform is ios with little memory... hint to the gc to reduce memory.
		if (BootController.systemInfo.getPlatform() == Platform.MOVABLE_IOS && BootController.getPlaf().getHost().getMaxMemory() < 300L * 1024 * 1024) {
			// Repeated gc hints run only on low-memory iOS devices, under 300 MB.
			for (int i = 0; i <  10; i++) System.gc();
		}

		return queuelist;
	}

   	static void runAiFor(GameController controller, Searcher events) {
        runAiWithPolicy(controller, events, getDefaultPolicy());
    }

	/**
	 * Runs the AI plan for a single player. There is no return value
	 * but the mind is stored with the controller's handler.
	 * 	
	 * @param controller - the controller of the player to run the AI plan for
	 * @param events - the scoring listener
	 * @param policy - the personality to use
	 */	
	static void runAiWithPolicy(GameController controller, Searcher events, AiPersonality policy) {
		// info for the AI
		AiLevel currentAiLevel = AiLevel.findLevel(controller.getCurrentState().getConfig());
		// Static AI players do not plan, and no mind is written for them.
		if (currentAiLevel == AiLevel.STATIC) return;
	
		events.apply(new SimulatedStateProvider(controller), controller.getCurrentWorld().getTiles().getItemCount());
		// clear events
		while(controller.getHandler().isEditable()) {
			// All pending events are drained before planning. Failures are logged, and draining
			// goes on.
			controller.getHandler().refresh();
			if (!controller.getHandler().isBusy()) {
				Log.info("AI: unexpected error during apply() while viewing events.");
			}
		}
		// load mind...
		Ledger ledger = loadMind(controller.getCurrentState());
		// re-seed the mind's random source
		ledger.getExtras().randomize();
		AiTurnPlanner.planTurn(controller, events, currentAiLevel, policy, ledger);
		// store the mind with the handler
		try {
			controller.getHandler().loadData(Ledger.serializer.serialize(ledger));
		} catch (Exception e) {
			// A serialization failure is raised as unchecked; runAllAi catches it, so that
			// player's mind is not stored.
			throw new RuntimeBootException("Error converting mind to byte array.");
		}
	}
	
}

/*
 * Runs a single-player session on top of SinglePlayerDirector. The world snapshot is wired to two
 * parallel scoring setups: a primary Scoreboard and Store used by player-turn controllers, and a
 * mirror Scoreboard and Store handed to the AI run and to turn resolution. getStorage2 builds both
 * setups from separate serialized copies of the world. If the game is still in its init state and
 * has a companion, getStorage2 also assigns every slot's user to its nation and starts the game.
 * runUpdate computes AI order queues into aiPlan, and onUpdate feeds them to Updater.runTurn to
 * replace the world.
 */
package com.brineno.app.ai;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.manual.PlayerRule;
import com.brineno.app.manual.Rule;
import com.brineno.app.rules.service.AchievementList;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.game.ware.GameWare;
import com.elvovex.lib.gear.game.match.record.MoveRecord;
import com.brineno.app.campaign.Realm;
import com.brineno.app.world.GameSnapshot;
import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.input.GameController;
import com.brineno.app.order.OrderQueue;
import com.brineno.app.order.OrderQueueList;
import com.brineno.app.search.Scoreboard;
import com.brineno.app.search.Scorer;
import com.brineno.app.search.Searcher;
import com.elvovex.lib.util.Store;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.director.GearServer;
import com.elvovex.lib.gear.game.director.LegacyGearApi;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.director.single.GameState;
import com.elvovex.lib.gear.director.single.SinglePlayerDirector;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.clock.model.GameClock;

public final class GameScreen2 extends SinglePlayerDirector implements GameSession {

    /**
     * Realm returned by getSettings and released by release once the AI cancel flag is cleared.
     */
    private final Realm session;

    /**
     * True when the constructor received null options; it is set only in the constructor.
     */
    private boolean standalone;
	
	/**
	 * Built in getStorage2 and handed to every GameController that findSavedGame creates.
	 */
	private Store primaryBuffer;

	/**
	 * Its own Store instance, so the AI run and Updater.runTurn use this one instead of
	 * primaryBuffer.
	 */
	private Store mirrorBuffer;

	/**
	 * Primary Scoreboard exposed by getAppInfo; discardGame applies eventListener to it again.
	 */
	private Searcher eventHandler;

	private Scorer eventListener;

	/**
	 * Scoreboard used as the scoring listener by Ai.runAllAi and passed on to Updater.runTurn.
	 */
	private Searcher mirrorHandler;

	private Scorer mirrorListener;

	/**
	 * Active from creation; release clears it, and Ai.runAllAi checks it before each player slot,
	 * so slots not yet reached are skipped.
	 */
	private CancelFlag cancelFlag = CancelFlag.create();

	private PlayerRule tracker;

	/**
	 * Set by runUpdate; onUpdate passes whatever is stored here, which is null if runUpdate has
	 * not run.
	 */
	private OrderQueueList aiPlan;

	public GameScreen2(Realm session, GameSnapshot game, StoredResource options) {
		super(game, options);

		this.session = session;
		this.standalone = options == null;
	}

	@Override
	protected void getStorage2() {
		tracker = new PlayerRule(this);

		eventHandler = new Scoreboard();
		eventListener = new OuterGameListener(this);
		eventHandler.apply(eventListener, ((World) getWorld()).getTiles().getItemCount());
		try {
			// Serializes the inner World of the snapshot; an IoException is rethrown unchecked,
			// which aborts setup.
			primaryBuffer = new Store(World.registry.serialize(((GameSnapshot) getWorld2()).getWorld()));
		} catch (IoException e) {
			throw new RuntimeBootException(e);
		}

		mirrorHandler = new Scoreboard();
		mirrorListener = new OuterEventListener(this);
		mirrorHandler.apply(mirrorListener, ((World) getWorld()).getTiles().getItemCount());
		try {
			// A second serialization instead of reusing primaryBuffer gives the mirror path a
			// separate Store.
			mirrorBuffer = new Store(World.registry.serialize(((GameSnapshot) getWorld2()).getWorld()));
		} catch (IoException e) {
			throw new RuntimeBootException(e);
		}

		// if the game is set up but not yet started (INIT), check AI
		if (((GameSnapshot) getWorld2()).getWorld().getState().isInit()) {
			// check if we need to auto join
			if (((GameSnapshot) getWorld2()).getWorld().getSettings().hasCompanion()) {
				// assign machine players
				for (int i = 0; i < getWorld2().count(); i++) {
					try {
						// Pairs query slot i with world player i by index; any failure aborts
						// setup.
						Updater.assignNation(((GameSnapshot) getWorld2()).getWorld(), getWorld2().getQuery(i).getUserId(), ((GameSnapshot) getWorld2()).getWorld().getPlayerAt(i));
					} catch (Exception e) {
						throw new RuntimeBootException(e, "Auto-join shouldn't fail.");
					}
				}

				// now init game
				try {
					// Uses the same start call as initialize2, made only after every slot has been
					// assigned.
					Updater.startGame(((GameSnapshot) getWorld2()).getWorld(), CalendarTime.currentTime());
				} catch (Exception e) {
					throw new RuntimeBootException(e, "Auto-init shouldn't fail.");
				}
			}
		}
	}

	/**
	 * Is standalone {@link GameScreen2}?
	 *
	 * @return true, if in standalone mode (which is the case when no options are
	 * handed into the {@link GameScreen2}).
	 */
	public boolean isStandalone() {
		return standalone;
	}

	@Override
	public Realm getSettings() {
		return session;
	}

	/**
	 * Cancels before releasing the session, so an AI loop that is still running takes on no
	 * further players.
	 */
	@Override
	public void release() {
		// cancel
		cancelFlag.cancel();
		
		session.release();
	}
	
	@Override
	public GameClockModel unload() {
		return ((World) getWorld()).getSettings().getCache();
	}

	/**
	 * Gives the given player's account to this screen's own player, and gives the entity's user
	 * (or null when there is no entity) to the given player. Stored orders are cleared and the
	 * state moves to DELAY_SWAP; a dead player is ignored.
	 */
	public void swapPlayer(Player player) {
		// swap accounts with the given player
		if (player.isAlive()) {
			((GameSnapshot) getWorld2()).setOrders(null);
			// The given player's account is read before either setAccount call, so it survives
			// when the own player is overwritten.
			UserId account = ((GameSnapshot) getWorld2()).getWorld().getPlayerByKey(player.getKey()).getConfig();
			((GameSnapshot) getWorld2()).getWorld().getPlayerByKey(((Player) getData()).getKey()).setAccount(account);
			((GameSnapshot) getWorld2()).getWorld().getPlayerByKey(player.getKey()).setAccount(getEntity() != null ? getEntity().getUser() : null);
			setState(GameState.DELAY_SWAP);
		}
	}

	@Override
	protected GearHandle createState(GearServer game, GearHandle player) {
		// Resolves the handle by key inside the given game, so the returned player belongs to that
		// game.
		return ((World) game).getPlayerByKey(((Player) player).getKey());
	}

	@Override
	public Rule getScreenState() {
		return tracker;
	}

	@Override
	public GameClock getConfig() {
		return ((World) getWorld()).getClock();
	}

	@Override
	public GameClock getStorage() {
		return ((World) getWorld()).getState();
	}

	@Override
	public String getName() {
		return ((World) getWorld()).getTiles().getDate().toString();
	}

	@Override
	public final Searcher getAppInfo() {
		return eventHandler;
	}

	@Override
	protected GameController findSavedGame() {
		// Without stored orders, this opens a controller for the first alive slot that has an
		// account and no queued orders, or returns null if no slot qualifies. With stored orders,
		// it consumes them, clearing the snapshot's copy.
		GameController turn = null;
		
		if (!((GameSnapshot) getWorld2()).hasOrders()) {
			// run AI
			for (int i = 0; i < getWorld2().count(); i++) {
				UserId player = getWorld2().getQuery(i).getUserId();
				Player nation = ((GameSnapshot) getWorld2()).getWorld().getCachedAccount(player);

				// alive, with account and not already playing
				if (nation.isAlive() && nation.hasAccount() && !((GameSnapshot) getWorld2()).getWorld().getOrderQueues().hasQueueFor(nation)) {
					// instantiate game handler
					turn = new GameController(((GameSnapshot) getWorld2()).getWorld(), new OrderQueue(nation), true, true, primaryBuffer);
					// Stopping at the first match lets lower slots take their turn first.
					break;
				}
			}
		} else {
			// take the stored order queue
			OrderQueue queue = ((GameSnapshot) getWorld2()).getOrders();
			((GameSnapshot) getWorld2()).setOrders(null);
			
			// instantiate game handler
			turn = new GameController(((GameSnapshot) getWorld2()).getWorld(), queue, true, true, primaryBuffer);
		}
		
		return turn;
	}

	@Override
	protected void discardGame() {
		// Applies eventListener again with the current world's tile count, as getStorage2 does at
		// setup.
		eventHandler.apply(eventListener, ((GameSnapshot) getWorld2()).getWorld().getTiles().getItemCount());
	}

	@Override
	protected void initialize2() throws FullException {
		Updater.startGame(((GameSnapshot) getWorld2()).getWorld(), CalendarTime.currentTime());
	}

	@Override
	protected void openGame(GearHandle state) throws FullException {
		Player player = (Player) state;
		// Assumes getEntity() is set; unlike swapPlayer, there is no null check here.
		Updater.assignNation(((GameSnapshot) getWorld2()).getWorld(), getEntity().getUser(), ((World) getWorld()).getPlayerByKey(player.getKey()));
	}

	@Override
	protected void onReset() {
		// Counts a game begun only for a world with exactly one slot and a registered listener,
		// which the cast requires to be an AchievementList.
		if (getWorld2().count() == 1 && BrineNoApp.getSettings().getListener() != null) {
			((AchievementList)BrineNoApp.getSettings().getListener()).addValue(AchievementList.gamesBegunKey, 1);
		}
	}

	@Override
	protected void performUndo(Task onReady, boolean onAction) {
		((ActionHandler) getPayload()).undo(onReady, onAction);
	}

	@Override
	protected void onSend() {
		((GameSnapshot) getWorld2()).getWorld().getOrderQueues().setQueue(((ActionHandler) getPayload()).getInputHistory());
	}

	/**
	 * onDone is used as the progress callback, so it gets fractions up to 0.99; with 4 slots it
	 * receives 0.2475, 0.495, 0.7425 and 0.99.
	 */
	@Override
	protected void runUpdate(VoidCallback onDone) {
		// The cancel flag is shared with release(). The mirror scorer and buffer keep the AI off
		// the primary ones. The fast-AI preference is passed as the handOff argument.
		aiPlan = Ai.runAllAi(cancelFlag, ((GameSnapshot) getWorld2()).getWorld(), mirrorHandler, ((Settings) BrineNoApp.getSettings().getCallback()).isFastAiUpdates(), mirrorBuffer, onDone);
	}

	@Override
	protected void onUpdate() {
		((GameSnapshot) getWorld2()).setWorld(Updater.runTurn(false, ((GameSnapshot) getWorld2()).getWorld(), CalendarTime.currentTime(), aiPlan, mirrorHandler, mirrorBuffer));

		// award achievements
		if (getWorld2().count() == 1 && !((GameSnapshot) getWorld2()).getWorld().getState().isLive() && ((GameSnapshot) getWorld2()).getWorld().getState().isOver()) {
			// Achievements are checked against the new world: only a one-slot game that is over
			// and not live records them.
			Achievements.recordAchievements(((GameSnapshot) getWorld2()).getWorld(), (Player) getData());
		}

	}

	@Override
	protected void saveWorld(VoidCallback onDone, LegacyGearApi game, StoredResource options) {
		// the save is filed under the game's key, the file given as options
		GameWare.getInstance().createSave(onDone, MoveRecord.create((GameSnapshot) game, 0));		
	}
	
	@Override
	protected LegacyGearApi prepareWorld(LegacyGearApi game) {
		// The copy from GameSnapshot.SERIALIZER is cast, so the argument must be something that
		// serializer copies into a GameSnapshot.
		return (GameSnapshot) GameSnapshot.SERIALIZER.copy(game);
	}

	@Override
	protected void onEnsureEntry(boolean keepQueue) {
		// init order queue
		if (keepQueue) {
			((GameSnapshot) getWorld2()).setOrders(((ActionHandler) getPayload()).getInputHistory());
		} else {
			((GameSnapshot) getWorld2()).setOrders(null);
		}
	}

}

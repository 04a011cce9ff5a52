package com.brineno.app.ai;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.manual.PlayerRule;
import com.brineno.app.manual.Rule;
import com.brineno.app.rules.service.AchievementList;
import com.brineno.app.game.logic.service.GamePreferences;
import com.brineno.app.game.ware.GameWare;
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
import com.elvovex.lib.base.io.data.Buffer;
import com.elvovex.lib.base.time.local.Clock;
import com.elvovex.lib.boot.io.base.SimpleCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.core.option.Options;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.match.director.single.DelayMode;
import com.elvovex.lib.gear.director.single.SinglePlayerDirector;
import com.elvovex.lib.gear.timecontrol.TurnSettings;
import com.elvovex.lib.gear.timecontrol.TurnState;

/**
 * Single-player director that keeps two independent scoring setups: a primary one used by turn
 * controllers and a mirror one used only by the AI plan and turn update.
 */
public final class GameScreen2 extends SinglePlayerDirector<World, Player, GameSnapshot, GameController, ActionHandler> implements GameSession {

    private final Realm session;

    private boolean standalone;
	
	private Buffer primaryBuffer;

	private Buffer mirrorBuffer;

	private Searcher eventHandler;

	private Scorer eventListener;

	private Searcher mirrorHandler;

	private Scorer mirrorListener;

	private CancelFlag cancelFlag = CancelFlag.create();

	private PlayerRule tracker;

	private OrderQueueList aiPlan;

	public GameScreen2(Realm session, GameSnapshot game, Options options) {
		super(game, options);

		this.session = session;
		this.standalone = options == null;
	}

	@Override
	protected void getStorage2() {
		// The order matters: the primary and mirror scorers are built before any auto-join, so a
		// game that is already running can start with both in place.
		tracker = new PlayerRule(this);

		eventHandler = new Scoreboard();
		eventListener = new OuterGameListener(this);
		// Both scorers are sized by the tile count. A world with zero tiles is passed on as given.
		eventHandler.apply(eventListener, getWorld().getTiles().getCount());
		// Each buffer gets its own serialization of the world, so the primary and mirror paths
		// never share one buffer.
		primaryBuffer = new Buffer(World.registry.serialize(getWorld2().getWorld()));

		mirrorHandler = new Scoreboard();
		mirrorListener = new OuterEventListener(this);
		mirrorHandler.apply(mirrorListener, getWorld().getTiles().getCount());
		mirrorBuffer = new Buffer(World.registry.serialize(getWorld2().getWorld()));

		// if game already running, check AI
		if (getWorld2().getWorld().getState().isRunning()) {
			// check if we need to auto join
			if (getWorld2().getWorld().getSettingsValues().hasCompanion()) {
				// assign machine players
				for (int i = 0; i < getWorld2().getSeatCount(); i++) {
					// Seats map to player slots by index: seat i takes over player i, so the seat
					// count must not exceed the player count.
					try {
						Updater.assignNation(getWorld2().getWorld(), getWorld2().getSeat(i).getId(), getWorld2().getWorld().getPlayer(i));
					} catch (Exception e) {
						// A failure here is wrapped as an unchecked boot error and stops setup
						// before startGame runs.
						throw new RuntimeBootException(e, "Auto-join shouldn't fail.");
					}
				}

				// now init game
				try {
					// This runs only after every seat has been assigned, so the game never starts
					// with seats still open.
					Updater.startGame(getWorld2().getWorld(), Clock.now());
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
		// True only when the constructor received null options.
		return standalone;
	}

	@Override
	public Realm getSettings() {
		return session;
	}

	@Override
	public void release() {
		// cancel
		cancelFlag.cancel();
		
		// The cancel flag is cleared before the session is released, so a running AI loop stops at
		// its next player check.
		session.release();
	}
	
	@Override
	public TurnSettings unload() {
		return getWorld().getSettingsValues().getTurnSettings();
	}

	public void swapPlayer(Player player) {
		// swap accounts with the given player
		if (player.isAlive()) {
			// Any stored order queue is dropped, because it belongs to the account that is about
			// to move.
			getWorld2().setQueue(null);
			// The target's account is read before it is overwritten, so the two accounts swap
			// instead of one being lost.
			GearConfig account = getWorld2().getWorld().getPlayer(player.getIndex()).getAccount();
			getWorld2().getWorld().getPlayer(getData().getIndex()).setAccount(account);
			// With no current entity, the target player is left with a null account.
			getWorld2().getWorld().getPlayer(player.getIndex()).setAccount(getEntity() != null ? getEntity().getId() : null);
			// The swap takes effect only when the scheduled delay fires. A dead player is ignored
			// and nothing is scheduled.
			schedule(DelayMode.DELAY_SWAP);
		}
	}

	@Override
	protected Player resolveAction(World game, Player player) {
		return game.getPlayer(player.getIndex());
	}

	@Override
	public Rule getBootConfig() {
		return tracker;
	}

	@Override
	public TurnState getConfig() {
		return getWorld().getRules();
	}

	@Override
	public TurnState getStorage() {
		return getWorld().getState();
	}

	@Override
	public String getName() {
		return getWorld().getTiles().getTitle().toString();
	}

	@Override
	public final Searcher getAppInfo() {
		return eventHandler;
	}

	@Override
	protected GameController findNextTurn() {
		GameController turn = null;
		
		if (!getWorld2().isEmpty()) {
			// run AI
			for (int i = 0; i < getWorld2().getSeatCount(); i++) {
				GearConfig player = getWorld2().getSeat(i).getId();
				Player nation = getWorld2().getWorld().findPlayer(player);

				// alive, with account and not already playing
				if (nation.isAlive() && nation.hasAccount() && !getWorld2().getWorld().getEventSource().contains(nation)) {
					// instantiate game handler
					turn = new GameController(getWorld2().getWorld(), new OrderQueue(nation), true, true, primaryBuffer);
					// Only the first eligible seat gets a controller; later seats are picked up on
					// later calls.
					break;
				}
			}
		} else {
			// take the stored order queue
			OrderQueue queue = getWorld2().getQueue();
			// The stored queue is consumed, so a second call here hands null to the controller.
			getWorld2().setQueue(null);
			
			// instantiate game handler
			turn = new GameController(getWorld2().getWorld(), queue, true, true, primaryBuffer);
		}
		
		return turn;
	}

	@Override
	protected void discardGame() {
		// The primary scorer is bound again to the same listener, resized to the current tile
		// count.
		eventHandler.apply(eventListener, getWorld2().getWorld().getTiles().getCount());
	}

	@Override
	protected void initialize2() throws FullException {
		Updater.startGame(getWorld2().getWorld(), Clock.now());
	}

	@Override
	protected void autoJoinPlayer(Player player) throws FullException {
		Updater.assignNation(getWorld2().getWorld(), getEntity().getId(), getWorld().getPlayer(player.getIndex()));
	}

	@Override
	protected void onReset() {
		// The achievement counter changes only for one-seat games, and only when achievement
		// storage exists.
		if (getWorld2().getSeatCount() == 1 && BrineNoApp.getSettings().getStorage() != null) {
			((AchievementList)BrineNoApp.getSettings().getStorage()).record(AchievementList.gamesBegunKey, 1);
		}
	}

	@Override
	protected void applyPanelState(SimpleCallback onReady, boolean onAction) {
		getPayload().applyPanelState(onReady, onAction);
	}

	@Override
	protected void onSend() {
		getWorld2().getWorld().getEventSource().record(getPayload().getQueue());
	}

	@Override
	protected void initAiPlan(VoidCallback onDone) {
		// The cancel flag is shared with release(). The mirror scorer and buffer keep the AI off
		// the primary ones. The level value is passed as the handOff argument.
		aiPlan = Ai.runAllAi(cancelFlag, getWorld2().getWorld(), mirrorHandler, ((GamePreferences)BrineNoApp.getSettings().getPreferences()).getLevel(), mirrorBuffer, onDone);
	}

	@Override
	protected void onUpdate() {
		// aiPlan comes from initAiPlan, so the turn update runs on whatever plan the last AI run
		// produced.
		getWorld2().setTurnResult(Updater.runTurn(false, getWorld2().getWorld(), Clock.now(), aiPlan, mirrorHandler, mirrorBuffer));

		// award achievements
		if (getWorld2().getSeatCount() == 1 && !getWorld2().getWorld().getState().isOnline() && getWorld2().getWorld().getState().isLocal()) {
			// Achievements are recorded only in one-seat games that are local and offline.
			Achievements.recordAchievements(getWorld2().getWorld(), getData());
		}

	}

	@Override
	protected void runAi(VoidCallback onDone, GameSnapshot game, Options options) {
		GameWare.getInstance().runAi(onDone, game, options);		
	}
	
	@Override
	protected GameSnapshot cloneGame(GameSnapshot game) {
		return (GameSnapshot) GameSnapshot.copier.copy(game);
	}

	@Override
	protected void openGame(boolean keepQueue) {
		// init order queue
		if (keepQueue) {
			// With keepQueue set, the payload's current queue is carried into the next turn;
			// otherwise the stored queue is cleared.
			getWorld2().setQueue(getPayload().getQueue());
		} else {
			getWorld2().setQueue(null);
		}
	}

}

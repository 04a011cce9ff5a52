package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.render.task.Worker;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.director.GearServer;
import com.elvovex.lib.gear.game.setup2.GameCheckDialog;
import com.elvovex.lib.gear.game.ui.GameRefundController;
import com.elvovex.lib.gear.game.world.action.Alter;
import com.elvovex.lib.gear.game.world.action.AlterDispatcher;
import com.elvovex.lib.gear.game.world.action.ExecAlter;
import com.elvovex.lib.gear.game.world.action.InitAlter;
import com.elvovex.lib.gear.game.world.action.JoinAlter;
import com.elvovex.lib.gear.game.world.action.KickAlter;
import com.elvovex.lib.gear.game.world.action.MakeAlter;
import com.elvovex.lib.gear.game.world.action.QuitAlter;
import com.elvovex.lib.gear.game.world.action.SendAlter;
import com.elvovex.lib.gear.game.world.action.UserAlter;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.collection.OrderedMap;

/**
 * Base game session that prepares and runs a game.
 */
@Deprecated
public abstract class GameSession2 extends BaseGameSession {

	/** The user connection this is working with. */
	Session connection;
	
	// TODO: should we move those into Director?
	/** The synchronization constraint of processing updates. */
	boolean synchronous;
	/** The alter dispatcher. */
	AlterDispatcher dispatcher;

	/** The world session. */
	GameSessionHandle session;
	/** The world loader. */
	com.elvovex.lib.gear.match.WorldLoader channel;
		
	/** The player account feed. */
	OrderedMap playerMap;
	/** The observer account feed. */
	OrderedMap observerMap;
	/** The player account filter. */
	Resolver status;
	/** The resolver to apply */
	Resolver observerFilter;
	
	/** The current game view. */
	GameInfo snapshot;

	/** We don't play, just observe. */
	boolean spectator = false;


	
	/** The world. */
	GearServer world;

	/** The pending player setup. */
	GearHandle pendingWorld;
	/** The pending state. */
	GameState pendingStatus;
	
	/** The update fire time. */
	private long nextUpdateTime;
	/** The re-try timer. */
	final Worker retryTimer = new DelayedTask(this, 10000);
		
		
	/** Constructor. */
	protected GameSession2() {}

	
	// not public API but part of the constructor
	protected static void init(final Callback callback, final GameSession2 target, final GameSessionHandle session, final AlterDispatcher dispatcher, Session connection, final boolean synchronous) {
		// remember settings
		target.session = session;
		// The loader is built from the dispatcher's codecs, so the dispatcher must be able to
		// supply them before any world is loaded.
		target.channel = new com.elvovex.lib.gear.match.WorldLoader(session, dispatcher.queueCodec(), dispatcher.wireCodec());
		target.dispatcher = dispatcher;
		target.connection = connection;
		target.synchronous = synchronous;

		// load connection-related data
		// TODO: loading this synchronously from within this thread is probably not the most ideal way... fix?
		target.channel.loadWorld(new WorldLoadCallback(session, target, callback), synchronous);
	}
	
	
	/** Called to initialize the game session. */
	protected abstract void prepare();
	
	@Override
	public final GameSessionHandle getStyle() {
		return session;
	}
	
	@Override
	public boolean isRunning() {
		return (status != Resolver.DEFAULT);
	}
	
	@Override
	public final Resolver getHost() {
		return status;
	}
	
	@Override
	public final Account getEntity() {
		return getStyle().getSettings().getLogon();
	}
	
	@Override
	public final Account getPlayer(final UserId user) {
		return observerFilter.resolve(getAvatar(user));
	}
	
	@Override
	public final Account getAvatar(final UserId user) {
		return (Account) playerMap.get(user);
	}
	
	@Override
	public final Account getSeat(final UserId user) {
		if (observerFilter.isAllowed(user)) {
			// obscured as part of the game...
			return null;
		} else {
			return (Account) observerMap.get(user);
		}
	}

	/** Find role of user. */
	protected abstract ProxyPict findRole(UserId user);

	protected abstract GearHandle createView(GearServer world, GearHandle player);
	
	@Override
	public final GearHandle getData() {
		return (snapshot != null) ? snapshot.getData() : (pendingWorld != null ? createView(getWorld(), pendingWorld) : null);
	}

	@Override
	public final GearServer getWorld() {
		return (snapshot != null) ? snapshot.getWorld() : getBaseWorld();
	}

	@Override
	public final Object getPayload() {
		return (snapshot != null) ? snapshot.getOwner() : null;
	}
	
	protected final GearServer getBaseWorld() {
		return world;
	}
	
	/** Load the pending world... if any. */
	boolean loadPendingWorld() {
		if (pendingStatus != null) {
			// accept pending state if available
			setState(pendingStatus);
			// Cleared after being applied so the next refresh does not reload the same world
			// again.
			pendingStatus = null;

			// loads the actual world from storage
			Log.debug("Loading world " + getState() + "...");
			// Reloading goes through the same loader and sync mode as the first load; the reload
			// callback finishes the state change.
			channel.loadWorld(new WorldLoader(this), synchronous);
			return true;
		} else {
			return false;
		}
	}

	
	/**
	 * This method is called to resolve the next game view state.
	 * First load the pending world, if applies.
	 * Otherwise no new world... determine proper game view.
	 */
	void refreshState() {
		// TODO/WORKAROUND: we shouldn't rely on this call here but something without concurrency issues!!!
		RenderThreadCheck.check();
		
		// A pending world takes priority; the view and update time are worked out only when no
		// reload is under way.
		if (!loadPendingWorld()) {
			if (spectator) {
				// calculate snapshot
				if (snapshot == null) {
					snapshot = createSnapshot();
				}
				
				// spectator mode
				setState(GameState.ENTRY);
				
			} else if (!getStorage().isInit() && world.findGroup(getEntity().getUser()) != null) {
				// must we create the snapshot?
				if (snapshot == null) {
					// create snapshot if not already existing
					snapshot = createSnapshot();
				}
				
				if (canEnter()) {
					// option one: player of running game
					setState(GameState.ENTRY);
				} else {
					// option two: spectator of running game
					setState(GameState.BREAK);
				}
				
			} else {
				// open view as there is no game
				snapshot = null;
				
				if (getStorage().isOver()) {
					// option three: spectator of finished game
					setState(GameState.BREAK);
				} else {
					// option four: we're not part, but game can be joined...
					setState(GameState.SETUP);
					
					// reset pending world as there is no game
					pendingWorld = world.findGroup(getEntity().getUser());
				}
			}

			// Next update time is the last move plus span, moved into the term. Example: last move
			// 10:00 and span 1h give 11:00; if 11:00 is outside the term, the next time in the term
			// (searched within a year) is used instead.
			final GameClockModel setup = unload();
			// calculate update time: start plus span
			final CalendarTime start = new CalendarTime(getStorage().getLastMove().getTime());
			start.setTime(start.getTime() + setup.getSpan());
			CalendarTime now;
			if (! setup.getTerm().matches(start)) {
				// move into the term
				now = setup.getTerm().findNext(start, 366*24*60, (int)(setup.getSpan() / (60*1000)));
			} else {
				now = start;
			}
			// The term search may return null; the unclamped start plus span is then used instead.
			if (now == null) {
				// unknown when update will occur: fall back to the span
				Log.warn("Cannot determine next update time; use span duration.");
				now = start;
			}

			// next update time
			nextUpdateTime = now.getTime();
		}
	}
	
	/** Report error and refresh state. */
	void fail(final Exception error, final boolean fatal) {
		// The state is refreshed before the error is set, so the error is reported against the
		// refreshed state.
		refreshState();
		setError(new GameError(error, fatal));
	}
	
	
	/** A reloaded world is installed: resolve the new view state and refresh. */
	void onWorldLoaded() {
		refreshState();
		getStyle().refresh();
	}
	
	/** Reloading the world failed: the loader kept the state pending, so the load is retried on the next refresh. */
	void onLoadFailed() {
		getStyle().refresh();
	}
	
	
	protected abstract GameInfo createSnapshot();

	/** Can we enter the game? Or just observe... */
	protected abstract boolean canEnter();

	/** Is currently saving. */
	@Override
	public final boolean isSaving() {
		return connection.getCallback().isSaving();
	}
	
	@Override
	public final void setup(final GearHandle setup, final boolean primary, final String message) {
		// should I bother to check if normal state? shouldn't really be necessary at this point!?
		if (! getState().isDelayed()) {
			// prepare game to launch
			pendingWorld = setup;
			
			if (primary) {
				// join right away
				GameCheckDialog.launch(new JoinTask(this, message, setup), connection, getStyle().getManager());
			}
		} else if (getState() != GameState.DELAY_JOIN) {
			// A join already under way is silently ignored; other delayed states are logged.
			Log.error("Error joining game. Active status doesn't allow joining: " + getState());
		}
	}

	protected abstract Object createSettings(GearHandle setup);

	/** Call this after setup has been done. */
	protected abstract void onJoined();
	
	
	@Override
	public final void initialize() {
		if (! getState().isDelayed()) {
			GameRefundController.show(new DisjoinStep(this), connection, getStyle().getManager());
		} else if (getState() != GameState.DELAY_QUIT) {
			Log.error("Error disjoining game. Active status doesn't allow disjoining: " + getState());
		}
	}
	
	@Override
	public final void deactivate() {
		// Only a game in setup may be started; a repeated call while starting is ignored.
		if (getState() == GameState.SETUP) {
			setState(GameState.DELAY_INIT);
			getStyle().getManager().requestRefresh(new StartupCallback(this));
		} else if (getState() != GameState.DELAY_INIT) {
			Log.error("Error starting game. Active status doesn't allow starting of game: " + getState());
		}		
	}
	
	
	@Override
	public final void finish() {
		if (getState() == GameState.ENTRY) {
			setState(GameState.DELAY_UNDO);
			queueAction(new InitTask(this), false);
		} else if (getState() != GameState.DELAY_UNDO) {
			Log.error("Error during undo. Active status doesn't allow undo: " + getState());
		}
	}

	@Override
	public final void reset() {
		if (getState() == GameState.ENTRY) {
			setState(GameState.DELAY_UNDO);
			// Unlike finish, the retry task is queued with the ai flag set.
			queueAction(new RetryInitTask(this), true);
		} else if (getState() != GameState.DELAY_UNDO) {
			Log.error("Error during undo. Active status doesn't allow undo: " + getState());
		}
	}
	
	/** Queue an action. */
	protected abstract void queueAction(Task callback, boolean ai);
	
	@Override
	public final void save() {
		if (getState() == GameState.ENTRY) {
			setState(GameState.DELAY_SKIP);
		} else if (getState() != GameState.DELAY_SKIP) {
			Log.error("Error during skip. Active status doesn't allow skip: " + getState());
		}
	}

	@Override
	public final void load() {
		if (getState() == GameState.DELAY_SKIP) {
			// Only undoes a skip; calling it while already in entry is accepted without a log.
			setState(GameState.ENTRY);
		} else if (getState() != GameState.ENTRY) {
			Log.error("Error during skip/close. Active status doesn't allow skip/close: " + getState());
		}
	}
	
	@Override
	public final void sendUpdates() {
		// dispose first
		dispose();
		snapshot = null;
		
		// refresh
		refreshState();
	}

	protected abstract void dispose();
	
	
	@Override
	public boolean isActive() {
		return spectator;
	}
	
	@Override
	public final void activate() {
		if (! spectator) {
			spectator = true;
			snapshot = null;
			// refresh view...
			refreshState();
		} else {
			Log.error("Already in spectator-mode!");
		}		
	}

	/** Submit the input. */
	void submitInput() {
		try {
			channel.sendQueued(new SubmitCallback(this), dispatcher.newSend(getEntity().getUser(), createInput()), synchronous);
		} catch (Exception e) {
			Log.warn("Input submission error. We re-try...", e);
			// On failure the submission is retried by the 10 second delayed task instead of
			// failing the session.
			BootController.systemInfo.execute(retryTimer);
		}
	}
	
	
	@Override
	public final void processDelays() {
		// CHECK: substates?
		if (getState() == GameState.ENTRY) {
			// In spectator mode this call leaves spectating rather than sending input.
			if (isActive()) {
				setState(GameState.BREAK);
				snapshot = null;
				
				spectator = false;
				refreshState();
			} else {
				UserManager registry = session.getSettings();
				// The registry may be missing; that is treated the same as a missing account.
				Account account = (registry != null) ? registry.getLogon() : null;
				
				// we check if enter-game can be done...
				if (account == null) {
					// error loading player data; can't enter...
					setError(new GameError(new FullException("invalidETC[i18n]: invalid..."), false));
				} else if (account.getStatus().isRestricted()) {
					// banned (or disabled/deleted) accounts can't enter
					setError(new GameError(new FullException("bannedETC[i18n]: banned..."), false));
				} else {
					// ok, lets go...
			        setState(GameState.DELAY_SEND);
			        // perform task
					submitInput();
				}
			}
		} else {
			Log.error("Error sending input data. Active status doesn't allow submission: " + getState());
		}
	}

	protected abstract Object createInput();


	@Override
	public final long getTimeout() {
		// A span of Long.MAX_VALUE means no timed updates, so the timeout is effectively infinite.
		if ((unload().getSpan() == Long.MAX_VALUE) || getStorage().isOver()) {
			// game that runs for ever, never updates
			return Long.MAX_VALUE;
		} else {
			// just take the server time here as well and subtract that from next update...
			long timeout = nextUpdateTime - channel.getServerTime();
			// make sure the timeout isn't negative
			if (timeout < 0) timeout = 0;
			// Clamped to zero so an overdue update fires right away and the caller never gets a
			// negative delay.
			return timeout;
		}
	}
	
	@Override
	public final int getRevision() {
		// start the action handling...
		
		// process all pending actions if not in an excluded state
		if ((getState() != GameState.DELAY_UNDO) && (getState() != GameState.DELAY_SKIP) && 
			(getState() != GameState.DELAY_INIT) && (getState() != GameState.DELAY_EXEC)) {
			Alter alter;
			// The wait per poll is 2.5 seconds while waiting on a reply and 7.5 seconds otherwise;
			// states excluded above never poll.
			while ((alter = (Alter) channel.takeQueued(((getState().isDelayed() && (getState() != GameState.DELAY_UNDO) && (getState() != GameState.DELAY_SKIP)) ? 2500 : 7500), synchronous)) != null) {
				Log.debug("Alter received: " + alter);
				
				// user-action, such as join/quit
				if (alter instanceof UserAlter) {
					// process alter (update world)
					try {
						// The alter is applied to the base world, not the snapshot world; the
						// snapshot is updated separately.
						dispatcher.dispatch(getBaseWorld(), alter);
						if (snapshot != null) {
							// check alter status and update snapshot
							handleAlter(alter);
						}
					} catch (Exception e) {
						// A failing alter is logged and skipped so the remaining queue is still
						// processed.
						Log.warn("Error applying alter.", e);
					}
				
					// do some custom tasks for specific commands
					if (alter instanceof JoinAlter) {
						// send account update notification as this might include profile pict...
						JoinAlter join = (JoinAlter) alter;
						Account player = join.getClub();
						// Only a player not seen before is added, so existing full account data is
						// not overwritten by the alter's copy.
						if (! playerMap.containsKey(player.getUserRef())) {
							// add temporary version
							playerMap.put(player.getUser(), player);
							
							// load updated account details
							// TODO: don't do this if it's the own account??
							if (player.getGroup() == ProxyPict.EMPTY) {
								getStyle().getSettings().getMember(new AccountCallback(this), player.getUser());
							}
							
							// load potential clan details
							UserId user = player.getUser(); // we fix the user sent to load the clan info
							// The user is captured now so the clan reply is stored under this
							// player even if more joins arrive first.
							getStyle().getSettings().loadClan(new ClanCallback(this, user), user);
						}
						
						if (getState() == GameState.DELAY_JOIN) {
							// Only this user's own join ends the delayed join state; others' joins
							// just refresh the view.
							if (join.getPlayer().equals(getEntity().getUser())) {
								refreshState();
							}
						}
						
						getStyle().refresh();
					} else if (alter instanceof QuitAlter) {
						QuitAlter quit = (QuitAlter) alter;
						if (getState() == GameState.DELAY_QUIT) {
							if (quit.getPlayer().equals(getEntity().getUser())) {
								refreshState();
							}
						}
						
						getStyle().refresh();
					} else if (alter instanceof KickAlter) {
						KickAlter kick = (KickAlter) alter;
						if (getState() == GameState.DELAY_KICK) {
							if (kick.getPlayer().equals(getEntity().getUser())) {
								refreshState();
							}
						}
					} else if (alter instanceof SendAlter) {
						SendAlter send = (SendAlter) alter;
						if (getState() == GameState.DELAY_SEND) {
							if (send.getPlayer().equals(getEntity().getUser())) {
								refreshState();
							}
						}
					} else {
						Log.error("Alter not recognized: " + alter);
						// Cleared so an unknown alter does not create a home.
						alter = null;
					}

					// create our home!
					if (alter != null) {
						createHome(alter);
					}
					// User alters never end the loop; only state alters below can stop polling
					// early.
					continue;
					
				} else if (alter instanceof MakeAlter) {
					// make... send only!
					Log.error("AlterMake should never be sent.");
				} else if (alter instanceof InitAlter) {
					// pending init finished...
					pendingStatus = GameState.DELAY_INIT;
				} else if (alter instanceof ExecAlter) {
					// pending exec finished...
					pendingStatus = GameState.DELAY_EXEC;
					// stop sending input
					if (getState() == GameState.DELAY_SEND) {
						// After the server executed the turn, further input sending stops.
						setState(GameState.BREAK);
					}
				} else {
					Log.error("Alter not recognized: " + alter);
				}
				
				// Once no reply is awaited, the pending world is loaded and -1 returned to reset
				// the timeout.
				if (! getState().isDelayed()) {
					// not waiting for a command anymore... load world!
					loadPendingWorld();
					// don't process anymore; reset timeout
					return -1;
				}
			}
		}
		
		// action state machine...
		switch (getState()) {
			case SAVER:
				// should be impossible to ever get this here...
				Log.error("Coding error: we should never get here!");
				break;
	
			case SETUP:
				break;
				
			case ENTRY:
				if (! isActive()) {
					// will synchronize update a few seconds early (earlier on mobile)
					if ((unload().getSpan() != Long.MAX_VALUE) && (channel.getServerTime() > nextUpdateTime - (2000 + (BootController.systemInfo.getPlatformCategory() == PlatformCategory.MOVABLE ? 5000 : 2000)) - MathUtil.randomInt(3000)) && (! getStorage().isOver())) {
						// send input data
						processDelays();
					}
				}
				break;

			case DELAY_UNDO:
				break;
				
			case DELAY_SKIP:
				break;
	
			case DELAY_JOIN:
			case DELAY_QUIT:
			case DELAY_KICK:
			case DELAY_SEND:
				break;
				
			case DELAY_INIT:
				// wait for response to game state
				break;
	
			case DELAY_EXEC:
				// wait for response to game state
				break;
	
			case DELAY_SWAP:
				// wait for response to game state
				break;
	
				
			case BREAK:
				break;
	
			case ENDED:
				// do nothing
				break;
	
			default:
				Log.error("Status not implemented: " + getState());
		}
		
		// don't timeout as not implemented for this player type...
		return -1;
	}
	
	/** Update snapshot based upon the loaded alter. */
	protected abstract void handleAlter(Alter alter) throws FullException;

	
	@Override
	public final void schedule(final VoidCallback callback) {
		// just completes right away
		callback.succeed();
	}

}

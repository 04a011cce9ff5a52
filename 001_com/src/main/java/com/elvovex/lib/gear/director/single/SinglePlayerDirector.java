package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.Priority;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.director.GearServer;
import com.elvovex.lib.gear.game.director.LegacyGearApi;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * A player director for a local, single player game with command AI.
 *
 */
@Deprecated
public abstract class SinglePlayerDirector extends BaseGameSession {

  private volatile LegacyGearApi world;
  StoredResource gameFile;
  UserId human;

  final long delayMillis;
  long deadline;
  private long sendTime;

  private boolean undoFlag;
  boolean updateStarted;
  boolean updateDone;

  /**
   * busy and saving are guarded by lock2; each background step sets busy before it starts, and its
   * completion callback clears it again, so execute() launches at most one step at a time.
   */
  boolean busy;
  boolean saving;
  int progress;

  //////
  // support for progress listeners
  
  final VoidCallback progressListener = new ProgressListener(this);

  //////
  // gear data object

  GameInfo activeGame;
  private volatile GearHandle joinedState;

  /**
   * Guards human, busy, saving, updateStarted and updateDone, which are touched from the tick
   * thread, background tasks and main-thread callbacks.
   */
  final Object lock2 = new Object();

  //////
  // public interface
  
  protected SinglePlayerDirector(LegacyGearApi gear, StoredResource gameFile) {
    // setup game file
    this.world = gear;
    this.gameFile = gameFile;
    
    // setup other fields
    synchronized (lock2) {
      updateStarted = false;
      updateDone = false;
      busy = false;
      saving = false;
    }
    
    // Long.MAX_VALUE turns off the automatic turn deadline (see getTimeout() and the ENTRY case).
    delayMillis = unload().getSpan();
    activeGame = null;
    joinedState = null;

    // setup storage
    getStorage2();

    // setup game settings
    if (getConfig().isInit()) {
      // Fails when no human player is configured, even if the game has only AI players.
      if (!getSettings()) {
        throw new RuntimeBootException("No human defined (forgot to add them?).");
      }
      // all settings are done: go to create, join, or resume game
      setState(GameState.SETUP);
      
    } else {
      // For a resumed launch, a saved game found here leads straight to ENTRY; otherwise
      // DELAY_SEND retries the lookup in the background.
      if (startGame(false, null)) {
        // we have a game: enter game
        setState(GameState.ENTRY);
      } else {
        setState(GameState.DELAY_SEND);  // automatically open game & send initial state updates
      }
    }  
  }
  
  protected abstract void getStorage2();  
  
  @Override
  public final GameSessionHandle getStyle() {
    return null;  // not used by single player mode
  }

  protected final LegacyGearApi getWorld2() {
    return world;
  }
  
  protected abstract GearHandle createState(GearServer server, GearHandle gearQuery);  
  
  @Override
  public final GearHandle getData() {
    // return game info data or data of joined game
    return (activeGame != null) ? activeGame.getData() : ((joinedState != null) ? createState(getWorld(), joinedState) : null);
  }
  
  @Override
  public final GearServer getWorld() {
    return (activeGame != null) ? activeGame.getWorld() : getWorld2().getServer();
  }
  
  @Override
  public final Object getPayload() {
    return (activeGame != null) ? activeGame.getOwner() : null;
  }
  
  /**
   * Picks the first query whose key has no group on the server as the human and returns true. With
   * two or more queries and no human, human is cleared; with fewer, it is left unchanged.
   */
  private boolean getSettings() {
    // go through gear data to find the first human player
    joinedState = null;
    LegacyGearApi gear = getWorld2();
    for (int n = 0; n < gear.count(); n++) {
      UserId key = gear.getQuery(n).getUserId();
      if (gear.getServer().findGroup(key) == null) {
        synchronized (lock2) {
          human = key;
        }
        return true;
      }
    }
    
    if (gear.count() >= 2) {
      // the game has only AI players
      synchronized (lock2) {
        human = null;
      }
    }
    return false;
  }
  
  protected abstract GameInfo findSavedGame();
  
  protected abstract void discardGame();
  
  /**
   * With a listener, the game is applied later on the app context through StartGameTask. Without
   * one, it is applied right away. The return value only says whether a saved game exists, so it
   * can come back true before the state is applied.
   */
  boolean startGame(boolean discard, Task listener) {
    // get saved game (if existing)
    GameInfo game = findSavedGame();
    if (game != null && discard) {
      discardGame();  //delete
    }
    
    // set human & enter
    if (game != null) {
      if (listener != null) {
        BootController.systemInfo.schedule(new StartGameTask(this, game, listener));
      }
      else {
        synchronized (lock2) {
          human = game.getData().getConfig();
        }
        activeGame = game;
        deadline = CalendarTime.now() + delayMillis;
      }
      
    } else {
      synchronized (lock2) {
        human = null;
      }
      // Deadline 0 counts as already passed, but the ENTRY check is only reached once a game is
      // active.
      deadline = 0;
    }

    // return if we have a game or not
    return (game != null);
  }
  
  @Override
  public boolean isRunning() {
    return false;
  }

  @Override
  public final Resolver getHost() {
    return Resolver.DEFAULT;
  }
  
  @Override
  public final Account getEntity() {
    synchronized (lock2) {
      return getAvatar(human);
    }
  }
  
  @Override
  public final Account getPlayer(UserId key) {
    return getAvatar(key);
  }
  
  @Override
  public final Account getAvatar(UserId key) {
    // A null key means there is no human, for example in an AI-only game.
    if (key == null) {
      return null;
    } else if (AiLevel.isAiPlayer(key)) {
      return AiLevel.findLevel(key).getInfo();
    } else {
      return getWorld2().findQuery(key).getPlayer();
    }
  }
  
  @Override
  public final Account getSeat(UserId key) {
    // single player has no owners or servers
    return null;
  }

  @Override
  public final void deactivate() {
    if (getState() == GameState.SETUP) {
      // continue in game settings
      setState(GameState.DELAY_INIT);
    } else {
      Log.error("Error starting game. Active status doesn't allow starting of game: " + getState());
    }
  }
  
  protected abstract void initialize2() throws FullException;
  
  @Override
  public final boolean isSaving() {
    return false;
  }
  
  @Override
  public final void setup(GearHandle gearState, boolean start, String password) {
    // password is not used in single player mode
    if (getState() == GameState.SETUP) {
      this.joinedState = gearState;
      if (start) {
        try {
          openGame(gearState);

          // go to delay join
          setState(GameState.DELAY_JOIN);
          
        } catch (Exception e) {
          // indicate existing error
          setError(new GameError(e, true));
        }
      }
    } else {
      Log.error("Error joining game. Active status doesn't allow joining: " + getState());
    }
  }
  
  protected abstract void openGame(GearHandle state) throws FullException;
  
  protected abstract void onReset();
  
  @Override
  public final void initialize() {
    Log.error("Error disjoining game: not supported for single player.");
  }
  
  @Override
  public final void finish() {
    // invoke locally
    if (getState() == GameState.ENTRY) {
      undoFlag = false;
      
      // next step...
      setState(GameState.DELAY_UNDO);

    } else {
      Log.error("Error during undo. Active status doesn't allow undo: " + getState());
    }
  }
  
  @Override
  public final void reset() {
    // invoke locally
    if (getState() == GameState.ENTRY) {
      undoFlag = true;
      
      // next step...
      setState(GameState.DELAY_UNDO);
      
    } else {
      Log.error("Error during undo. Active status doesn't allow undo: " + getState());
    }
  }
  
  protected abstract void performUndo(Task callback, boolean game);
  
  @Override
  public final void save() {
    if (getState() == GameState.ENTRY) {
      setState(GameState.DELAY_SKIP);
    } else {
      Log.error("Error during skip. Active status doesn't allow skip: " + getState());
    }
  }
  
  @Override
  public final void load() {
    // should only resume from skipped position
    if (getState() == GameState.DELAY_SKIP) {
      // continue in game
      setState(GameState.ENTRY);
    } else {
      Log.error("Error during skip/close. Active status doesn't allow skip/close: " + getState());
    }
  }

  @Override
  public final void sendUpdates() {
    Log.error("Error redoing actions: not supported for single player.");
  }
  
  @Override
  public boolean isActive() {
    return false;  // spectator tools are not supported in single player mode
  }
  
  @Override
  public final void activate() {
    Log.error("Error entering spectator mode: not supported for single player.");
  }

  //////
  // background tasks
  
  @Override
  public final void processDelays() {
    // The 500 ms window lets late updates arrive before SendInputTask looks for the saved game
    // again.
    if (getState() == GameState.ENTRY) {
      onSend();
      setState(GameState.DELAY_SEND);
      sendTime = CalendarTime.now() + 500; // give 500ms delay for potential updates
    } else {
      Log.error("Error sending input data. Active status doesn't allow submission: " + getState());
    }
  }
  
  protected abstract void onSend();

  @Override
  public final long getTimeout() {
    // Returns Long.MAX_VALUE when there is no deadline or the game is over. It can be negative
    // once the deadline has passed.
    return (delayMillis == Long.MAX_VALUE || getStorage().isOver()) ? Long.MAX_VALUE : deadline - CalendarTime.now();
  }
  
  @Override
  public final int getRevision() {
    // -1 means no progress to show. Only DELAY_EXEC returns a value, 0 to 100, taken from
    // progress.
    int ret = -1;
    switch (getState()) {
      case SAVER: {
        // skip & show progress bar while we are saving file
        ret = -1;
        break;
      }
        
      case ENDED: {
        // just wait until disconnected (terminate)
        ret = -1;
        break;
      }
      
      case BREAK: {
        Log.error("Illegal state for director intern: " + getState());
        break;
      }
      
      case DELAY_QUIT: {
        // should never happen
        Log.error("Coding error (DELAY_QUIT): we should never get here!");
        break;
      } 
      
      case DELAY_KICK: {
        // should never happen
        Log.error("Coding error (DELAY_KICK): we should never get here!");
        break;
      } 
       
      case SETUP: {
        ret = -1;
        break;
      }
      
      case DELAY_SEND: {
        if (CalendarTime.now() > sendTime) {
          // send request if not done yet
          boolean send = false;
          synchronized (lock2) {
            // Waits while a save is running, so the world is not read or replaced while it is
            // being written.
            if (!busy && !saving) {
              busy = true;
              send = true;
            }
          }
          if (send) {
            BootController.systemInfo.submit(new SendInputTask(this));
          }
        }
        ret = -1;
        break;
      }
        
      case DELAY_UNDO: {
        // undo request if not done yet
        boolean undo = false;
        synchronized (lock2) {
          if (!busy && !saving) {
            busy = true;
            undo = true;
          }
        }
        if (undo) {
          performUndo(new UndoDoneCallback(this), undoFlag);
        }
        ret = -1;
        break;
      }
      
      case DELAY_JOIN: {
        // get resumed by joining
        if (getSettings()) {
          setState(GameState.SETUP);
        } else {
          // game has only AI players: get reset
          setState(GameState.DELAY_INIT);
          onReset();  
        }
        ret = -1;
        break;
      }
      
      case DELAY_INIT: {
        // init / reset the game in the background
        boolean init = false;
        synchronized (lock2) {
          if (!busy && !saving) {
            busy = true;
            init = true;
          }
        }
        if (init) {
          // invokeLater is used here, while the send and swap steps use invokeAsync.
          BootController.systemInfo.schedule(new InitGameTask(this, 500));  // NOTE: give it an artificial delay to see what's going on
        }
        ret = -1;
        break;
      }

      case DELAY_SWAP:{
        boolean open = false;
        synchronized (lock2) {
          if (!busy && !saving) {
            busy = true;
            open = true;
          }
        }
        if (open) {
          BootController.systemInfo.submit(new DelayedTask2(this, 500));  // bit of an artificial delay
        }
        ret = -1;
        break;
      }
      
      case DELAY_EXEC: {
        boolean start = false;
        synchronized (lock2) {
          if (!busy && !saving) {
            busy = true;
            start = true;
          }
        }
        if (start) {
          // go into progress mode
          progress = -1;

          // start updater
          BootController.systemInfo.schedule(new UpdateTimer(this));
        }
        ret = progress;
        break;
      }
      
      case DELAY_SKIP: {
        ret = -1;
        break;
      } 
      
      case ENTRY: {
        // check if we have to run updates
        boolean start = false;
        synchronized (lock2) {
          // updateStarted is shared with UpdateTimer, so the update runs only once, whether the
          // background task or the timer claims it first.
          if (!updateStarted) {
            updateStarted = true;
            updateDone = false;
            start = true;
          }
        }
        if (start) {
          // Android gets maximum priority here.
          BootController.systemInfo.execute(new BackgroundUpdateTask(this), (BootController.systemInfo.getPlatform() == Platform.MOVABLE_ANDROID) ? Priority.MAX : Priority.STD);  // delay till events processed
        }
        
        // check our delay here to forward to events
        if (delayMillis != Long.MAX_VALUE && CalendarTime.now() > deadline && !getStorage().isOver()) {
          // start evaluating all events quickly now!
          processDelays();
        }
        ret = -1;
        break;
      }
      
      default: {
        Log.error("Status not implemented: " + getState());
        break;
      }
    }
    
    return ret;
  }

  //////
  // background updater
  protected abstract void runUpdate(VoidCallback listener);
  
  protected abstract void onUpdate();

  @Override
  public final void schedule(VoidCallback callback) {
    boolean save = false;
    synchronized (lock2) {
      // With gameFile null, nothing is saved, but the callback still completes.
      if (!saving && gameFile != null) {
        saving = true;
        save = true;
      }
    }
    if (save) {
      if (getState() == GameState.DELAY_EXEC) {
        
        // In DELAY_EXEC, the state is not switched to SAVER, so the update progress stays visible;
        // WorldSaveCallback handles completion.
        LegacyGearApi prepared = prepareWorld(this.getWorld2());
        
        // start storing in new thread -> invoke background thread
        saveWorld(new WorldSaveCallback(this), prepared, gameFile);
        
      } else {
        // Remembered so SaveCallback can restore it once the save finishes or fails.
        final GameState previous = getState();
        if (getState() == GameState.ENTRY) {
          onEnsureEntry(true);
        }
        setState(GameState.SAVER);
        
        // start storing in new thread -> invoke background thread
        LegacyGearApi prepared = this.getWorld2();
        saveWorld(new SaveCallback(this, previous), prepared, gameFile);
      }
          
    }
    // Runs before the asynchronous save completes.
    callback.succeed(); // always mark this as done no matter save state
  }

  protected abstract void saveWorld(VoidCallback listener, LegacyGearApi world, StoredResource file);  
  
  protected abstract LegacyGearApi prepareWorld(LegacyGearApi current);  
  
  protected abstract void onEnsureEntry(boolean ensureEntry);
  
}

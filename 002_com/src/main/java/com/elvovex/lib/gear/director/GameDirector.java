package com.elvovex.lib.gear.director;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.time.clock.Clock;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.boot.schedule.Completion;
import com.elvovex.lib.boot.app.file.StoredFile;
import com.elvovex.lib.gear.game.session.GameConfig;
import com.elvovex.lib.gear.game.session.GameFrame;
import com.elvovex.lib.gear.game.session.GameState;
import com.elvovex.lib.gear.game.session.StateId;
import com.elvovex.lib.gear.game.session.StateInfo;
import com.elvovex.lib.gear.game.setup.player.AiLevel;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountMapper;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.trade.order.mandate.UserManager;

/**
 * The game director manages (controls) one specific game instance.
 * This class supports a single player game where only 1 player is human.
 */
public abstract class GameDirector extends AbstractDirector implements Director {
    // game config
    private volatile GameConfig config;
    
    // storage for the game state
    StoredFile file;
    
    // our human player
    ObjectId human;
    
    // timeout after which the turn is automatically submitted
    final long timeout;
    /**
     * Absolute clock time at which ENTRY auto-submits the turn; only meaningful when timeout is
     * not Long.MAX_VALUE. Zero when no state is loaded.
     */
    long deadline;
        
    // time after which submitted input gets processed
    private long sendTime;

    // undo state
    private boolean undoKeep;
    
    // game state (update, save, etc.)
    boolean busy;
    /**
     * busy guards the DELAY_* workers so tick() submits each one only once; saving guards save().
     * Both are read and written under lock.
     */
    boolean saving;
    /**
     * Loading percentage in [0;100] reported by tick() during DELAY_EXEC; -1 until the progress
     * listener first reports.
     */
    int progress;
    
    // progress listener
    final Completion progressListener = new ProgressListener(this);
    
    // the current state as loaded by the director
    GameFrame frame;
    
    // the state as set when joining
    private volatile GameState joinedState;

    // the global game lock for multithread access
    final Object lock = new Object();    
    
    /**
     * Ends in SETUP, ENTRY or DELAY_SEND. If setup is required and no human player is found, this
     * throws.
     */
    protected GameDirector(GameConfig config, StoredFile file) {
        this.config = config;
        this.file = file;
        synchronized (lock) {
            saving = busy = false;
        }

        // Read before initialize() runs, so getTiming() cannot depend on anything a subclass sets
        // up there.
        timeout = getTiming().getTimeout();
        frame = null;
        joinedState = null;

        // delegate inits to sub classes
        initialize();
        
        // set to setup or directly to entry
        if (getGameSettings().isSetupRequired()) {
            // human defined? otherwise throw an error!
            if (!assignHuman()) throw new RuntimeException("No human defined (forgot to add them?)."); // coding error!
            // go to setup
            setStatus(GameStatus.SETUP);
        } else if (enterState(false, null)) { // try to enter a stored state
            // go to entry
            setStatus(GameStatus.ENTRY);
        } else {
            // go to delayed send
            setStatus(GameStatus.DELAY_SEND);
        }
    }
    
    /** Init function for sub-classes. Is called from the constructor. */
    protected abstract void initialize();
    
    protected final GameConfig getConfig() {
        return config;
    }
    
    /**
     * Wraps the state given at join time under the given id, so it can be shown before any frame
     * is loaded.
     */
    protected abstract GameState createState(StateId id, GameState data);
    
    @Override
    public final GameState getCurrentState() {
        // The loaded frame wins; before loading, the joined state is returned; null if neither
        // exists.
        GameState result = null;
        if (frame != null) result = frame.getState();
        else if (joinedState != null) result = createState(getStateId(), joinedState);
        return result;
    }
    
    @Override
    public final StateId getStateId() {
        StateId result = null;
        if (frame != null) result = frame.getStateId();
        else result = getConfig().getStateId();
        return result;
    }

    @Override
    public final StateInfo getInfo() {
        StateInfo result = null;
        if (frame != null) result = frame.getInfo();
        return result;
    }
    
    /**
     * Picks the first configured player that has no bot entry as the human. Returns false if every
     * player is a bot.
     */
    private boolean assignHuman() {
        joinedState = null;
        GameConfig cfg = getConfig();

        // find human player
        for (int i = 0; i < cfg.getPlayerCount(); i++) {
            ObjectId player = cfg.getPlayer(i);
            if (cfg.getStateId().findBot(player) == null) { // is human?
                synchronized (lock) {
                    human = player;
                }
                return true;
            }
        }
        
        // With fewer than two players an earlier human is kept, even though the method still
        // returns false.
        if (cfg.getPlayerCount() >= 2) {
            synchronized (lock) {
                human = null;
            }
        }
        
        // no human (anymore!)
        return false;        
    }
    
    /**
     * Loads the game state in the game director.
     * @return The frame if a state has been loaded, else null.
     */
    protected abstract GameFrame loadState();
    
    /**
     * Discards game state in the game director.
     */
    protected abstract void discardState();
    
    // loads the game state and, if there is one, makes it the current frame
    // returns true if a state has been loaded
    boolean enterState(boolean discard, Action callback) {
        // try loading game
        GameFrame loaded = loadState();

        // The state is discarded right after loading; the loaded frame is still used below.
        if (loaded != null) {
            // discard loaded game data?
            if (discard) discardState();
        }
        
        if (loaded != null) {
            // With a callback, frame, human and deadline are set later by StartTask, so they are
            // not updated yet when this returns.
            if (callback != null) {
                // apply the state in a scheduled task
                AppHost.instance().schedule(new StartTask(this, loaded, callback));
            } else {
                // note that we need to be in lock
                synchronized (lock) {
                    // Whoever is active in the loaded state becomes the human. For example,
                    // timeout 60000 gives a deadline one minute from now.
                    human = loaded.getState().getActivePlayer();
                }
                frame = loaded;
                
                // set deadline
                deadline = Clock.now() + timeout;
            }
        } else {
            // note that we need to be in lock
            synchronized (lock) {
                human = null;
            }
            
            // reset deadline
            deadline = 0;
        }
        
        return (loaded != null);
    }

    @Override
    public final ObjectId getHuman() {
        synchronized (lock) {
            return human;
        }
    }    
    
    @Override
    public final AccountMapper getGameType() {
        return AccountMapper.IDENTITY;
    }
    
    @Override
    public final Account getPlayerInfo(ObjectId objectId) {
        return findPlayerInfo(objectId);
    }
    
    @Override
    public final Account findPlayerInfo(ObjectId objectId) {
        if (objectId == null) return null;
        // AI players get their info from the AI level, not from the config accounts.
        if (AiLevel.isKnown(objectId)) return AiLevel.findByObjectId(objectId).getInfo();
        else return getConfig().getAccount(objectId);
    }

    @Override
    public UserManager getSettings() {
        return null;
    }

    @Override
    public final void start() {
        if (getStatus() == GameStatus.SETUP) {
            // go to init mode
            setStatus(GameStatus.DELAY_INIT);
        } else {
            Log.error("Error starting game. Active status doesn't allow starting of game: " + getStatus());
        }
    }
    
    protected abstract void initWorld() throws LocalizedException;
    
    @Override
    public final boolean isNetworked() {
        return false;
    }
    
    @Override
    public final void join(GameState state, boolean shouldAccept, String password) {
        // The joined state is kept even if shouldAccept is false or setup fails, so
        // getCurrentState() can still show it.
        if (getStatus() == GameStatus.SETUP) {
            // join and accept?
            joinedState = state;
            if (shouldAccept) {
                try {
                    // setup the game with the joined players
                    setupGame(state);
                    
                    // go to join mode
                    setStatus(GameStatus.DELAY_JOIN);
                } catch (LocalizedException err) {
                    // report setup error
                    this.reportError(new ErrorInfo(err, true));
                }
            }
        } else {
            Log.error("Error joining game. Active status doesn't allow joining: " + getStatus());
        }
    }
    
    protected abstract void setupGame(GameState setup) throws LocalizedException;
    
    protected abstract void cancelJoin();
    
    @Override
    public final void leave() {
        Log.error("Error disjoining game: not supported for single player.");
    }    
    
    @Override
    public void undo() {
        if (getStatus() == GameStatus.ENTRY) {
            // false means undo only the current turn; undoAll sets true. The flag is passed to
            // scheduleSave when DELAY_UNDO is processed.
            undoKeep = false;

            // go to real undo state
            setStatus(GameStatus.DELAY_UNDO);
        } else {
            Log.error("Error during undo. Active status doesn't allow undo: " + getStatus());
        }
    }
    
    @Override
    public void undoAll() {
        if (getStatus() == GameStatus.ENTRY) {
            undoKeep = true;
            
            // go to real undo state
            setStatus(GameStatus.DELAY_UNDO);
        } else {
            Log.error("Error during undo. Active status doesn't allow undo: " + getStatus());
        }
    }
    
    protected abstract void scheduleSave(Action r, boolean all);
    
    // skip to end of turn sequence
    @Override
    public void skip() {
        if (getStatus() == GameStatus.ENTRY) {
            // go to skip state
            setStatus(GameStatus.DELAY_SKIP);
        } else {
            Log.error("Error during skip. Active status doesn't allow skip: " + getStatus());
        }
    }
    
    // end the skip and return to entry
    @Override
    public void endSkip() {
        if (getStatus() == GameStatus.DELAY_SKIP) {
            // go to entry state
            setStatus(GameStatus.ENTRY);
        } else {
            Log.error("Error during skip/close. Active status doesn't allow skip/close: " + getStatus());
        }
    }
    
    @Override
    public final void redo() {
        Log.error("Error redoing actions: not supported for single player.");
    }
    
    @Override
    public boolean isSpectator() {
        return false;
    }        
    
    @Override
    public final void enterSpectator() {
        Log.error("Error entering spectator mode: not supported for single player.");
    }
    
    @Override
    public final void send() {
        if (getStatus() == GameStatus.ENTRY) {
            // prepare the input data
            prepareInput();
            
            // go to send state
            setStatus(GameStatus.DELAY_SEND);

            // processing starts after a short delay
            sendTime = Clock.now() + 500;
        } else {
            Log.error("Error sending input data. Active status doesn't allow submission: " + getStatus());
        }
    }
    
    protected abstract void prepareInput();
    
    @Override
    public final long getTimeLeft() {
        // no time limit without timeout or for a finished game
        if (timeout == Long.MAX_VALUE || getGameState().isFinished()) return Long.MAX_VALUE;
        
        return deadline - Clock.now();
    }
    
    // return value:
    //          [0;100]%  - game loading state (under conditions)
    //          -1        - nothing/unknown/finished
    @Override
    public final int tick() {
        // depending on the status, execute an appropriate action
        switch (getStatus()) {

        case SAVER:
            // nothing to do ... waiting for save to finish!
            return -1;

        case SETUP:
            // nothing to do ... waiting for "play"/"join"!
            return -1;
            
        case ENTRY:
            // check whether our status has timed out and we need to submit the turn
            if (timeout != Long.MAX_VALUE && Clock.now() > deadline && !getGameState().isFinished()) send();

            // nothing else to do ...
            return -1;
            
        case DELAY_UNDO:
            boolean go = false; 
            synchronized (lock) {
                // Workers start only when no other worker runs and no save is in progress. The
                // callback that finishes clears busy.
                if (!busy && !saving) go = busy = true;
            }
            if (go) {
                scheduleSave(new EntryCallback(this), undoKeep);
            }
            return -1;
            
        case DELAY_SKIP:
            // nothing to do ...
            return -1;
            
        case DELAY_JOIN:
            // If a human is still found the status goes back to SETUP; if every player is now a
            // bot, setup moves on to init.
            if (assignHuman()) setStatus(GameStatus.SETUP); // back to setup of other players
            else {
                // goto init
                setStatus(GameStatus.DELAY_INIT);
                cancelJoin();
            }
            return -1;
            
        case DELAY_QUIT:
            Log.error("Coding error (DELAY_QUIT): we should never get here!");
            return -1;

        case DELAY_KICK:
            Log.error("Coding error (DELAY_KICK): we should never get here!");
            return -1;
            
        case DELAY_SEND:
            // wait until the sending delay has passed
            if (Clock.now() > sendTime) {
                go = false; 
                synchronized (lock) {
                    if (!busy && !saving) go = busy = true;
                }
                if (go) {
                    // go execute
                    AppHost.instance().submit(new SaveGameTask(this));
                }
            }
            return -1;

        case DELAY_INIT:
            // go execute after a slight delay
            go = false; 
            synchronized (lock) {
                if (!busy && !saving) go = busy = true;
            }
            if (go) {
                // delayed call
                AppHost.instance().schedule(new InitTask(this, 500));
            }
            return -1;

        case DELAY_EXEC:
            go = false; 
            synchronized (lock) {
                if (!busy && !saving) go = busy = true;
            }
            if (go) {
                // Reset before the worker starts, so stale progress from a previous run is not
                // shown.
                progress = -1;
                // go execute
                AppHost.instance().submit(new ExecuteTask(this));
            }
            // During execution this is the only case that returns progress instead of -1.
            return progress;
            
        case DELAY_SWAP:
            go = false; 
            synchronized (lock) {
                if (!busy && !saving) go = busy = true;
            }
            if (go) {
                AppHost.instance().submit(new DelayedSaveTask(this, 500));
            }
            return -1;
            
        case BREAK:
            // should never get here!
            Log.error("Illegal state for director intern: " + getStatus());
            return -1;
            
        case ENDED:
            return -1;
            
        default:
            // oeps ... we missed a status!
            Log.error("Status not implemented: " + getStatus());
            return -1;
        }
    }
    
    protected abstract void attachListener(Completion listener);
        
    @Override
    public final void save() {
        boolean go = false; 
        synchronized (lock) {
            // Only one save at a time, and never without a file. The listener clears saving when
            // the save ends.
            if (!saving && file != null) go = saving = true;
        }
        if (go) {
            // During move execution the status is left as it is; SaveWorldListener only clears
            // saving.
            if (getStatus() == GameStatus.DELAY_EXEC) {
                // prepare configuration
                GameConfig cfg = prepareConfig(getConfig());
                
                // store in our current file
                saveWorld(new SaveWorldListener(this), cfg, file);
            } else {
                GameStatus previous = getStatus();
                // Entry input is flushed before saving. SaveStateListener undoes this with
                // flush(false) and then restores the previous status.
                if (getStatus() == GameStatus.ENTRY) flush(true);
                setStatus(GameStatus.SAVER);
                
                // prepare configuration
                GameConfig cfg =  getConfig();
                
                // store in our current file
                saveWorld(new SaveStateListener(this, previous), cfg, file);
            }
        }
    }
    
    protected abstract void saveWorld(Completion progressListener, GameConfig config, StoredFile file);
    
    protected abstract GameConfig prepareConfig(GameConfig config);

    protected abstract void flush(boolean value);
}

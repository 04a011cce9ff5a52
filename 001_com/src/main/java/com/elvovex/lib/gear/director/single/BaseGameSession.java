/*
 * Partial implementation of the deprecated session that keeps the current game state, one pending
 * error and a queue of pending saves behind a single private lock, and hands tick, join, leave and
 * kick events to the static GameMessages helpers. Subclasses publish changes through setState,
 * setError and createHome. The polling side reads them back through getState, takeError,
 * hasPendingSave and takePendingSave, and should call hasPendingSave before each take. The world,
 * the data handle and the other session methods are left to subclasses.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.game.world.action.Alter;
import com.elvovex.lib.gear.match.WorldHolder;

@Deprecated
public abstract class BaseGameSession implements LegacyGameSession {

    private GameState state = null;
    private GameError pendingError = null;

    /**
     * Saves in arrival order: createHome appends to the end and takePendingSave removes from the
     * front.
     */
    private final ObjectList pendingSaves;

    // protected constructor
    protected BaseGameSession() {
        pendingSaves = new ObjectList(16);
    }

    @Override
    public final WorldHolder getBoard() {
        return null;
    }

    @Override
    public final void tick() {
        // Each tick may send a status snapshot, subject to the shared throttle in
        // GameMessages.broadcastStatus.
        GameMessages.broadcastStatus(this);
    }

    @Override
    public final void playerJoined(UserId player) {
        GameMessages.announceJoin(this, player);
    }

    @Override
    public final void playerLeft(UserId player) {
        GameMessages.announceLeave(this, player);
    }

    @Override
    public final void playerKicked(UserId kicker, UserId kicked) {
        GameMessages.announceKick(this, kicker, kicked);
    }

    // object as lock
    private final Object lock = new Object();

    // state changes
    @Override
    public final GameState getState() {
        synchronized (lock) {
            return this.state;
        }
    }

    protected final void setState(GameState state) {
        synchronized (lock) {
            this.state = state;
        }
        // The log rereads the state through getState after the lock is released, so it can show a
        // value another thread set in between.
        Log.debug("State changed to " + this.getState());
    }

    // error processing: returns the pending error and clears it
    @Override
    public final GameError takeError() {
        synchronized (lock) {
            GameError result = this.pendingError;
            this.pendingError = null;
            return result;
        }
    }

    /**
     * A newer error overwrites one not yet taken, so only the latest survives until takeError
     * clears it.
     */
    protected final void setError(GameError error) {
        synchronized (lock) {
            this.pendingError = error;
        }
    }

    // saving processing
    @Override
    public final boolean hasPendingSave() {
        synchronized (lock) {
            return pendingSaves.size > 0;
        }
    }

    @Override
    public final Alter takePendingSave() {
        synchronized (lock) {
            // Removes and returns the oldest save; an empty list must not be read here.
            return (Alter) pendingSaves.removeIndex(0);
        }
    }

    protected final void createHome(Alter alter) {
        synchronized (lock) {
            pendingSaves.add(alter);
        }
    }

    // entities
    @Override
    public final boolean isLoaded() {
        // Loaded simply means the subclass's getData returns a non-null handle.
        return getData() != null;
    }

    // runs the callback directly
    @Override
    public final void run(final VoidCallback callback) {
        // succeed runs on the caller's thread before this method returns, and fail is never called
        // here.
        callback.succeed();
    }

}

/*
 * Deprecated session contract that extends PlayerSession with setup, lifecycle, persistence and
 * polling methods. Its state, error and pending-save accessors are meant to be polled. In
 * BaseGameSession, takeError and takePendingSave remove what they return, so each error or save is
 * handed out once. hasPendingSave has to be checked before takePendingSave, because taking from an
 * empty queue is not guarded.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.world.action.Alter;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.clock.model.GameClock;

@Deprecated
public interface LegacyGameSession extends PlayerSession {

    public GameClockModel unload();
    public Object getPayload();
    public GameState getState();

    // errors & stuff to save
    public GameError takeError();
    public boolean hasPendingSave();
    public Alter takePendingSave();

    public GameClock getConfig();
    public GameClock getStorage();
    public String getName();
    public boolean isSaving();

    public void setup(GearHandle style, boolean host, String name);   
    public void initialize();

    public boolean isActive();
    public void activate();
    public void deactivate();
    public void finish();
    public void reset();    

    public void save();
    public void load();

    public void sendUpdates();

    public void processDelays();
    
    public long getTimeout();
    public int getRevision();

}

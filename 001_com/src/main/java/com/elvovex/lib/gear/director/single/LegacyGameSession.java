package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.world.action.Alter;
import com.elvovex.lib.gear.timecontrol.TurnSettings;
import com.elvovex.lib.gear.timecontrol.TurnState;

/**
 * Older full session contract that adds state, errors, pending saves and lifecycle.
 */
@Deprecated
public interface LegacyGameSession extends PlayerSession {

    public TurnSettings unload();
    public Object getPayload();
    public GameState getState();

    // errors & stuff to save
    public GameError takeError();
    public boolean hasPendingSave();
    /**
     * Meant to be called only after hasPendingSave returns true.
     */
    public Alter takePendingSave();

    public TurnState getConfig();
    public TurnState getStorage();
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

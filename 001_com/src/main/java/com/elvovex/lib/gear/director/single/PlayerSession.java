package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.match.WorldHolder;
import com.elvovex.lib.gear.match.WorldSession;

/**
 * Session seen by a player, with join/leave/kick events and a per-tick hook.
 */
public interface PlayerSession extends GameSession {

    public WorldSession getStyle();
    public WorldHolder getBoard();

    public void tick();

    // events
    public void playerJoined(GearConfig player);
    public void playerLeft(GearConfig player);
    public void playerKicked(GearConfig kicker, GearConfig kicked);
    // methods
    public boolean isLoaded();
    public boolean isRunning();
    
    public Resolver getHost();
    public Account getEntity();
    
    public Account getPlayer(GearConfig user);
    public Account getAvatar(GearConfig user);
    public Account getSeat(GearConfig user);

    /**
     * Schedule and run both take a callback; implementations decide how to time it.
     */
    public void schedule(final VoidCallback callback);
    public void run(final VoidCallback callback);

}

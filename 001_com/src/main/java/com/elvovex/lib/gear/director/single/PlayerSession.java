/*
 * Session contract for a game with players, layered on GameSession. GameMessages relies on it:
 * getStyle and getEntity decide whether a status snapshot may go out. getPlayer resolves the ids
 * named in join, leave and kick messages, and a null result means that user is skipped.
 * BaseGameSession routes tick and the three player events to those helpers.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.match.WorldHolder;
import com.elvovex.lib.gear.game.GameSessionHandle;

public interface PlayerSession extends GameSession {

    public GameSessionHandle getStyle();
    public WorldHolder getBoard();

    public void tick();

    // events
    public void playerJoined(UserId player);
    public void playerLeft(UserId player);
    public void playerKicked(UserId kicker, UserId kicked);
    // methods
    public boolean isLoaded();
    public boolean isRunning();
    
    /** The name of the game (shown as what is being played). */
    public String getName();

    public Resolver getHost();
    public Account getEntity();
    
    public Account getPlayer(UserId user);
    public Account getAvatar(UserId user);
    public Account getSeat(UserId user);

    public void schedule(final VoidCallback callback);
    public void run(final VoidCallback callback);

}

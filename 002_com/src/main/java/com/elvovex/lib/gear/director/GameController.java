package com.elvovex.lib.gear.director;

import com.elvovex.lib.gear.game.session.GameState;
import com.elvovex.lib.gear.game.session.StateInfo;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;

/**
 * The user interacts with a game via the game controller.
 */
public interface GameController extends GameHandle {
    
    /** Returns the info of the current state. */
    public StateInfo getInfo();
    
    /**
     * The single-player director always returns Resolver.IDENTITY.
     */
    public Resolver getGameType();

    /**
     * Gives access to our human player's object id.
     */
    public UserId getHuman();
    
    /**
     * Gets the player info of the player with the given object id (also returns player information for AI controlled players). 
     */
    public Account getPlayerInfo(UserId id);

    /**
     * Finds the player info of the player with the given object id.
     */
    public Account findPlayerInfo(UserId id);

    /**
     * Gives access to the game-specific settings.
     */
    public UserManager getSettings();
    
    /**
     * Returns whether or not this game is networked or local only.
     */
    public boolean isNetworked();

    /**
     * Join this game.
     */
    public void join(GameState joinState, boolean accept, String password);

    /**
     * Leave this game.
     */
    public void leave();
    
    /**
     * Starts this game.
     */
    public void start();
    
    /**
     * Undo the current turn.
     */
    public void undo();

    /**
     * Undo all the current and preceding turns.
     */
    public void undoAll();

    /**
     * Skip the cycle to the end.
     */
    public void skip();
    
    /**
     * Ends skipping.
     */
    public void endSkip();
    
    /**
     * Redo turns.
     */
    public void redo();
    
    /**
     * Returns whether the user is playing as a spectator.
     */
    public boolean isSpectator();

    /**
     * Switches to spectator mode.
     */
    public void enterSpectator();
    
    /**
     * Sets that the user input has ended.
     */
    public void send();

    /**
     * Returns the time left until timeout in milliseconds.
     */
    public long getTimeLeft();
    
    /**
     * Lets the game controller do its work.
     * @return the game loading state in percent from [0;100] or -1 for unknown, finished or error.
     */
    public int tick();

    /**
     * Saves the current game state.
     */
    public void save();
}

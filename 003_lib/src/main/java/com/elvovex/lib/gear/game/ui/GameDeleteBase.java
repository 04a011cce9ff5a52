/*
 * An abstract painter for the game delete view, resolved through the GameDeleteFactory key. The
 * controller first sets a result listener and then passes in the game session and the profile to
 * load.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

/**
 * Base class of a game delete view.
 *  
 */
public abstract class GameDeleteBase extends Painter {

	public static final ViewKey FACTORY = new GameDeleteFactory();

	protected GameDeleteBase(ViewCache cache) {
		super(cache);
	}
	
	public abstract void setListener(GameDeleteResultListener listener);
	
    public abstract void loadGame(GameSession deleter, Profile game);
}

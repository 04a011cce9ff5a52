/*
 * Abstract host for a panel that is refreshed through update with a tick, user, game, match and
 * stats flag, and that reports through a GamePanelListener. TYPE is the key used to look up its
 * factory.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.GameSession;
import com.elvovex.lib.gear.identity.Profile;

public abstract class GamePanel extends ViewHost {

	/**
	 * A single key per class load; GamePanelFactoryBase returns this same key.
	 */
	public static final ViewKey TYPE = new GamePanelType(); 
	
	protected GamePanel(ViewCache environment) {
		super (environment);
	}
	
	public abstract void setListener(GamePanelListener listener);
	public abstract void update(int tick, Profile user, GameInfo game, GameSession match, boolean showStats);

}

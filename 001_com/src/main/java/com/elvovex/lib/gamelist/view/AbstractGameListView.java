/*
 * Abstract contract for the game list: a view host that is filled from a software source through
 * setGames.
 */
package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.app.info.SoftwareSource;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * The base game-list view.
 *
 */
public abstract class AbstractGameListView extends ViewHost {

	/**
	 * Key that GameListView uses to resolve the concrete list view.
	 */
	public static final ViewKey FACTORY = new GameListViewType();
	
	protected AbstractGameListView(ViewCache base) {
		super(base);
	}
	
	public abstract void setGames(SoftwareSource game_);
	
}

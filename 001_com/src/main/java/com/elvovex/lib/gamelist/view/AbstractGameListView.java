package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.base.app.promo.gamelist.GameCatalog;
import com.elvovex.lib.base.ui.design.Design;
import com.elvovex.lib.base.ui.design.DesignType;
import com.elvovex.lib.base.ui.design.Theme;

/**
 * The base game-list view.
 *
 */
public abstract class AbstractGameListView extends Design {

	/**
	 * Type key used by GameListView to create the list design from the registry.
	 */
	public static final DesignType FACTORY = new GameListViewType();
	
	protected AbstractGameListView(Theme base) {
		super(base);
	}
	
	public abstract void setGames(GameCatalog game_);
	
}

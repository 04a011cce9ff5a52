package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.base.app.promo.gamelist.GameCatalog;
import com.elvovex.lib.base.ui.design.Design;
import com.elvovex.lib.base.ui.design.DesignedView;

/**
 * This view shows the list of available games.
 * 
 */
public class GameListView extends DesignedView {

	/**
	 * Constructor.
	 */
	public GameListView() {
		this((AbstractGameListView) DesignedView.REGISTRY.create(AbstractGameListView.FACTORY));
	}
	
	/**
	 * Constructor.
	 */
	public GameListView(GameCatalog game) {
		this((AbstractGameListView) DesignedView.REGISTRY.create(AbstractGameListView.FACTORY), game);
	}

	/**
	 * Constructor.
	 */
	public GameListView(AbstractGameListView listView) {
		this(listView, null);
	}

	/**
	 * Constructor.
	 */
	public GameListView(AbstractGameListView listView, GameCatalog game) {
		// The list view is stored in the superclass before setGames is called on it.
		super(listView);
		// With the one- and zero-argument constructors the catalog is null, which
		// GameListPanel.setGames does not accept.
		listView.setGames(game);
	}
	
	public AbstractGameListView getListView() {
		return (AbstractGameListView) super.getDesign();
	}

	@Override
	public Design getDesign() {
		return getListView();
	}

}

/*
 * Public wrapper that delegates either to a game list implementation resolved from
 * DelegatingView.DEFAULT by AbstractGameListView.FACTORY or to one passed in. A source given at
 * construction is loaded at once; otherwise the list stays unfilled until setGames is called on
 * getListView().
 */
package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.app.info.SoftwareSource;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.DelegatingView;

/**
 * This view shows the list of available games.
 * 
 */
public class GameListView extends DelegatingView {

	/**
	 * Constructor.
	 */
	public GameListView() {
		this((AbstractGameListView) DelegatingView.DEFAULT.resolve(AbstractGameListView.FACTORY));
	}
	
	/**
	 * Constructor.
	 */
	public GameListView(SoftwareSource game) {
		this((AbstractGameListView) DelegatingView.DEFAULT.resolve(AbstractGameListView.FACTORY), game);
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
	public GameListView(AbstractGameListView listView, SoftwareSource game) {
		super(listView);
		// A null source skips loading instead of reaching setGames.
		if (game != null) {
			listView.setGames(game);
		}
	}
	
	public AbstractGameListView getListView() {
		return (AbstractGameListView) super.getContext();
	}

	@Override
	public ViewHost getContext() {
		return getListView();
	}

}

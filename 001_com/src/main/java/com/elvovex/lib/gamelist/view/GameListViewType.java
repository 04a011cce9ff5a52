/*
 * Key type behind AbstractGameListView.FACTORY; createFactory returns a GameListViewCreator linked
 * to this key.
 */
package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class GameListViewType extends ViewKey {

	public GameListViewFactory createProvider() {
	    return new GameListViewCreator(this);
	  }

	  @Override
	  public ViewFactory createFactory() {
	    return createProvider();
	  }
}

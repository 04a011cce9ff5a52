/*
 * Base for list view factories; getKey is final, so each subclass registers under
 * AbstractGameListView.FACTORY.
 */
package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GameListViewFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AbstractGameListView.FACTORY;
	}
}

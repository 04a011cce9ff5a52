package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.base.ui.design.DesignFactory;
import com.elvovex.lib.base.ui.design.DesignType;

/**
 * getType is final so every list-view factory reports the same shared type.
 */
public abstract class GameListViewFactory implements DesignFactory {

	@Override
	public final DesignType getType() {
		return AbstractGameListView.FACTORY;
	}
}

package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.base.ui.design.DesignFactory;
import com.elvovex.lib.base.ui.design.DesignType;

/**
 * Builds a new creator on every getFactory call.
 */
final class GameListViewType extends DesignType {

	public GameListViewFactory createFactory() {
	    return new GameListViewCreator(this);
	  }

	  @Override
	  public DesignFactory getFactory() {
	    return createFactory();
	  }
}

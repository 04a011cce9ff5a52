package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.base.ui.design.DesignFactory;
import com.elvovex.lib.base.ui.design.DesignType;

/**
 * Builds a new creator on every getFactory call; no factory instance is cached.
 */
final class GameItemViewType extends DesignType {

	public GameItemViewFactory createFactory() {
	    return new GameItemViewCreator(this);
	  }

	  @Override
	  public DesignFactory getFactory() {
	    return createFactory();
	  }
}

package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.base.ui.design.DesignFactory;
import com.elvovex.lib.base.ui.design.DesignType;

/**
 * getType is final so every item-view factory reports the same shared type.
 */
public abstract class GameItemViewFactory implements DesignFactory {

	@Override
	public final DesignType getType() {
		return AbstractGameItemView.FACTORY;
	}
}

package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View type whose factories build audio panels.
 */
class BalloonViewType extends ViewKey {

	public BalloonViewTypeBase newFactory() {
		return new BalloonViewFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return newFactory();
	}

}

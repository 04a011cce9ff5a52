package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds an AudioEditor with a null IconSet.
 */
class BalloonViewFactory extends BalloonViewTypeBase {

	final BalloonViewType factory;

	BalloonViewFactory(BalloonViewType factory) {
		this.factory = factory;
	}

	public BalloonView createView(ViewCache cache) {
		// The AudioEditor constructor calls iconStack.getRemoveIcon() and other icon getters, so a
		// null IconSet fails here during construction.
		return new AudioEditor(cache, null);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}

}

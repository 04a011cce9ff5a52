/*
 * Creates the concrete active games view. Each create call returns a new ActiveGamesPanel on the
 * given view cache, returned as a ViewHandle for the generic factory.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ActiveGamesViewProvider extends ActiveGamesViewProviderBase {

	final ActiveGamesViewFactory factory;
	
	ActiveGamesViewProvider(ActiveGamesViewFactory factory) {
		this.factory = factory;
	}
	
	public ActiveGamesView createView(ViewCache cache) {
		return new ActiveGamesPanel(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}

}

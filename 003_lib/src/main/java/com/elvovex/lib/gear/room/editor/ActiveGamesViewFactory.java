/*
 * View key for ActiveGamesView; its factory is a provider that builds ActiveGamesPanel views.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ActiveGamesViewFactory extends ViewKey {

	public ActiveGamesViewProviderBase createProvider() {
		return new ActiveGamesViewProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}

/*
 * View key for GameListViewBase; its factory is a provider that builds RoomDetailPanel views.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class GameListViewFactory extends ViewKey {

	public GameListViewProviderBase createProvider() {
		return new GameListViewProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}

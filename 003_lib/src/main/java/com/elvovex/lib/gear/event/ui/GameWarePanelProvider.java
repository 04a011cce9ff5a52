package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Default provider of GameWarePanelBase: builds a GameWarePanel on the given cache.
 */
class GameWarePanelProvider extends WareGamePanelFactoryProvider {

	/**
	 * Key that made this provider. Nothing here reads it.
	 */
	final GameWarePanelType owner;

	GameWarePanelProvider(GameWarePanelType owner) {
		this.owner = owner;
	}

	/**
	 * The default view has no IconSet; the app's binder passes them.
	 */
	@Override
	public ViewHandle create(ViewCache cache) {
		return new GameWarePanel(cache);
	}
}

package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.settings.AbstractGameScreenCreator;
import com.elvovex.lib.gear.settings.GameToolbarScreen;
import com.elvovex.lib.gear.settings.IconSet;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the game toolbar screen with its icon set (the framework's own creator passes none).
 * Written from AppLoader's call, on the pattern of IconPairProvider. The host is kept but not read.
 */
class IconHolderProvider extends AbstractGameScreenCreator {

	final AppLoader host;
	final IconSet iconSet;

	IconHolderProvider(AppLoader host, IconSet iconSet) {
		this.host = host;
		this.iconSet = iconSet;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new GameToolbarScreen(viewCache, iconSet);
	}

}

package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.settings.AbstractScreenCreator;
import com.elvovex.lib.gear.settings.GameScreen;
import com.elvovex.lib.gear.settings.Icon;
import com.elvovex.lib.gear.settings.Icon2;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds the game screen with its page and flag icons (the framework's own creator passes none). The host is kept but not read.
 */
class IconPairProvider extends AbstractScreenCreator {

	final AppLoader host;
	final Icon icon;
	final Icon2 icon2;

	IconPairProvider(AppLoader host, Icon icon, Icon2 icon2) {
		this.host = host;
		this.icon = icon;
		this.icon2 = icon2;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new GameScreen(viewCache, icon, icon2);
	}

}

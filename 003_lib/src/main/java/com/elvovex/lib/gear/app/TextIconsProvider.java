package com.elvovex.lib.gear.app;

import com.elvovex.lib.app.clipboard.TextIconsView;
import com.elvovex.lib.app.clipboard.TextIconsViewFactoryBase;
import com.elvovex.lib.app.clipboard.icon.TextIcons;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds text icons views, all with the shared text icons.
 * Written from AppLoader's call, on the pattern of the sibling binders. The loader is kept but not read.
 */
class TextIconsProvider extends TextIconsViewFactoryBase {

	TextIconsProvider(AppLoader loader, TextIcons key) {
		this.loader = loader;
		this.key = key;
	}

	final AppLoader loader;
	final TextIcons key;

	@Override
	public ViewHandle create(ViewCache cache) {
		return new TextIconsView(cache, key);
	}

}

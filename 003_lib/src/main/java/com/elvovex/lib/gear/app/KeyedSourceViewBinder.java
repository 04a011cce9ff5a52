package com.elvovex.lib.gear.app;

import com.elvovex.lib.app.clipboard.KeyedSourceView;
import com.elvovex.lib.app.clipboard.KeyedSourceViewFactoryBase;
import com.elvovex.lib.app.clipboard.icon.IconSource;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds source icon views, all with the same source icon.
 * Written from AppLoader's call, on the pattern of the sibling binders. The loader is kept but not read.
 */
class KeyedSourceViewBinder extends KeyedSourceViewFactoryBase {

	KeyedSourceViewBinder(AppLoader loader, IconSource key) {
		this.loader = loader;
		this.key = key;
	}

	final AppLoader loader;
	final IconSource key;

	@Override
	public ViewHandle create(ViewCache cache) {
		return new KeyedSourceView(cache, key);
	}

}

package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for views showing a source icon. FACTORY is the key the view system uses to look up implementations.
 * Written from the call in KeyedSourceViewBinder (gear.app), on the pattern of the other view bases of this package.
 */
public abstract class KeyedSourceViewBase extends ViewHost {

	/**
	 * Shared key returned by KeyedSourceViewFactoryBase.getKey for every provider.
	 */
	public static final ViewKey FACTORY = new KeyedSourceViewType();

	protected KeyedSourceViewBase(ViewCache cache) {
		super(cache);
	}

}

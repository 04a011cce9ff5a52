package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for views showing a text icon button. FACTORY is the key the view system uses to look up implementations.
 * Written from the call in TextIconsProvider (gear.app), on the pattern of the other view bases of this package.
 */
public abstract class TextIconsViewBase extends ViewHost {

	/**
	 * Shared key returned by TextIconsViewFactoryBase.getKey for every provider.
	 */
	public static final ViewKey FACTORY = new TextIconsViewType();

	protected TextIconsViewBase(ViewCache cache) {
		super(cache);
	}

}

package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for views showing a sound icon. FACTORY is the key the view system uses to look up implementations.
 * Written from the call in SoundViewBinder (gear.app), on the pattern of the other view bases of this package.
 */
public abstract class SoundViewBase extends ViewHost {

	/**
	 * Shared key returned by SoundViewFactoryBase.getKey for every provider.
	 */
	public static final ViewKey FACTORY = new SoundViewType();

	protected SoundViewBase(ViewCache cache) {
		super(cache);
	}

}

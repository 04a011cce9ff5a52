package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for frames holding an icon set. FACTORY is the key the view system uses to look up implementations.
 * Written from the call in HolderFrameProvider (gear.app), on the pattern of the other view bases of this package.
 */
public abstract class HolderFrameBase extends ViewHost {

	/**
	 * Shared key returned by HolderFrameFactoryBase.getKey for every provider.
	 */
	public static final ViewKey FACTORY = new HolderFrameType();

	protected HolderFrameBase(ViewCache cache) {
		super(cache);
	}

}

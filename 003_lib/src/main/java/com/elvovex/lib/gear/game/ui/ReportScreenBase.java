package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for report screens. FACTORY is the key the view system uses to look up implementations.
 * Written from the call in ProfileFactory (gear.app), on the pattern of the other view bases of this package.
 */
public abstract class ReportScreenBase extends ViewHost {

	/**
	 * Shared key returned by ReportScreenProviderBase.getKey for every provider.
	 */
	public static final ViewKey FACTORY = new ReportScreenType();

	protected ReportScreenBase(ViewCache cache) {
		super(cache);
	}

}

package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for report preview views. FACTORY is the key the view system uses to look up implementations.
 * Written from the call in BrowserFactory (gear.app), on the pattern of the other view bases of this package.
 */
public abstract class ReportPreviewBase extends ViewHost {

	/**
	 * Shared key returned by ReportViewFactoryBase.getKey for every provider.
	 */
	public static final ViewKey FACTORY = new ReportPreviewType();

	protected ReportPreviewBase(ViewCache cache) {
		super(cache);
	}

}

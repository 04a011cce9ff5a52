/*
 * Abstract painter for the feature page. Callers feed it a pack cache and an installed pack, and
 * FACTORY is the view key used to resolve the concrete page.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.download.InstalledPack;
import com.elvovex.lib.gear.ware.pack.PackCache;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The Featured Page Base.
 * 
 */
public abstract class FeaturePageBase extends Painter {

	public static final ViewKey FACTORY = new FeaturePageFactory();

	protected FeaturePageBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setService(PackCache service);
	
	/**
	 * Implementations may read the item's mode here, as FeatureAdminPage does to enable its
	 * options.
	 */
	public abstract void setItem(InstalledPack item);

}

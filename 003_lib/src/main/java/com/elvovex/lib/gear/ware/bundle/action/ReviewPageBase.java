/*
 * Abstract painter for review pages. It takes a completion listener, a pack cache and an installed
 * pack, and FACTORY resolves the concrete page, which ReviewPageFactoryImpl builds as a
 * BundleAdminView.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.download.InstalledPack;
import com.elvovex.lib.gear.ware.pack.PackCache;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The Review Page Base.
 * 
 */
public abstract class ReviewPageBase extends Painter {

	public static final ViewKey FACTORY = new ReviewPageFactory();

	protected ReviewPageBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setListener(ReviewListener listener);

	public abstract void setService(PackCache service);
	
	public abstract void setItem(InstalledPack item);

}

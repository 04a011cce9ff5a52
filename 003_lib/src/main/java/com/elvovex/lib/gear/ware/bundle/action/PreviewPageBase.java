/*
 * Abstract painter for preview pages. setPreviewData supplies the pack cache and locator the page
 * loads from, and FACTORY is the key used to resolve the concrete page.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.download.PackLocator;
import com.elvovex.lib.gear.ware.pack.PackCache;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The Preview Page Base.
 * 
 */
public abstract class PreviewPageBase extends Painter {

	public static final ViewKey FACTORY = new PreviewPageFactory();

	protected PreviewPageBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setPreviewData(PackCache service, PackLocator locator);

}

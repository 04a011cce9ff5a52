/*
 * Wraps a feature page, resolved through the default view registry, so that it can be shown as a
 * dialog. The constructor passes the service before the item, and show builds a page and draws it
 * on the current UI factory.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.download.InstalledPack;
import com.elvovex.lib.gear.ware.pack.PackCache;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * The Featured Page.
 * 
 */
public class FeaturePage extends ViewProvider {

	public FeaturePage(PackCache service, InstalledPack item) {
		// The cast expects the resolved view to be a FeaturePageBase; the factory behind FACTORY
		// creates FeatureAdminPage instances.
		this((FeaturePageBase)DelegatingView.DEFAULT.resolve(FeaturePageBase.FACTORY), service, item);
	}

	public FeaturePage(FeaturePageBase page, PackCache service, InstalledPack item) {
		super(page);
		
	    // set the service for the page
		getPage().setService(service);
		
		// set the item
		setItem(item);
	}

	public static void show(PackCache service, InstalledPack item) {
		FeaturePage page = new FeaturePage(service, item);

		// show the dialog
	    UiFactory.getCurrent().draw(page);
	}
	
	public FeaturePageBase getPage() {
		return (FeaturePageBase)super.getPainter();
	}

	public void setItem(InstalledPack item) {
		getPage().setItem(item);
	}
	
	/**
	 * Returns the same object as getPage, typed as a plain Painter.
	 */
	@Override
	public Painter getPainter() {
		return getPage();
	}

}

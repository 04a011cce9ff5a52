/*
 * Wraps a preview page, resolved from the default view registry, and gives it the pack cache and
 * locator when it is built. show draws it on the current UI factory, and showFromMap builds a
 * locator from a pack id with a null second argument.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.download.PackLocator;
import com.elvovex.lib.gear.ware.pack.PackCache;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * The Preview Page.
 * 
 */
public class PreviewPage extends ViewProvider {

	public PreviewPage(PackCache service, PackLocator locator) {
		// The cast expects a PreviewPageBase; the factory behind PreviewPageBase.FACTORY creates
		// PreviewPageImpl instances.
		this((PreviewPageBase)DelegatingView.DEFAULT.resolve(PreviewPageBase.FACTORY), service, locator);
	}

	public PreviewPage(PreviewPageBase page, PackCache service, PackLocator locator) {
		super(page);
		
	    // set the preview data for the page
		getPage().setPreviewData(service, locator);
	}

	public static void showFromMap(PackCache service, PackId id) {
		show(service, new PackLocator(id, null));
	}
	
	public static void show(PackCache service, PackLocator locator) {
		PreviewPage page = new PreviewPage(service, locator);

		// show the dialog
	    UiFactory.getCurrent().draw(page);
	}
	
	public PreviewPageBase getPage() {
		return (PreviewPageBase)super.getPainter();
	}

	/**
	 * Returns the same object as getPage, typed as a plain Painter.
	 */
	@Override
	public Painter getPainter() {
		return getPage();
	}

}

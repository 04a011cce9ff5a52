/*
 * ViewFactory for ContentViewBase.FACTORY; create and createView both return a ContentViewImpl
 * with no holder, so the pane uses the context's colour scheme.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;


class ContentViewBuilder extends ContentViewProviderBase {

	final ContentViewFactory factory;
	
	ContentViewBuilder(ContentViewFactory factory) {
		super();
		
		this.factory = factory;
	}

	public ContentViewBase createView(ViewCache base) {
		return new ContentViewImpl(base);
	}
		
	@Override
	public ViewHandle create(ViewCache base) {
		return createView(base);
	}
	
}

/*
 * Factory that builds the concrete resize view for a context, registered under ResizeView.FACTORY.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ResizeViewBuilder extends ResizeViewFactoryBase {

	final ResizeViewFactory factory;
	
	ResizeViewBuilder(ResizeViewFactory factory) {
		this.factory = factory;
	}

	/**
	 * Always creates a new ExportDrawableDialog. create delegates here.
	 */
	public ResizeView createView(ViewCache context) {
		return new ExportDrawableDialog(context);
	}


	@Override
	public ViewHandle create(ViewCache context) {
		return createView(context);
	}
	

}

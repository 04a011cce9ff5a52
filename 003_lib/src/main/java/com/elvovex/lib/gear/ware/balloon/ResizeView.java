/*
 * Abstract resize view. Its FACTORY key resolves to a builder that creates ExportDrawableDialog.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ResizeView extends Painter {

	/**
	 * ResizeViewFactoryBase.getKey returns this same instance.
	 */
	public static final ViewKey FACTORY = new ResizeViewFactory();
	
	protected ResizeView(ViewCache context) {
		super(context);
	}

	public abstract void setResizeCallback(ResizeCallback callback);
	
}

/*
 * Panel whose only displayed component is a BundleDownloadLoader; the pack cache field is read on
 * each update of that loader.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.pack.PackCache;

/**
 * Shows the badge of the assigned bundle.
 */
public class BundleDownloadView extends BundleActionPanel {

	/**
	 * Field initializers run after the superclass constructor, so the context and its focus ring
	 * already exist here.
	 */
	com.elvovex.lib.app.ui.dropdown.ValueField loader = new BundleDownloadLoader(this, getContext().getFocusRing());

	PackCache bundle;

	public BundleDownloadView() {
		this(com.elvovex.lib.ui.view.Environment.DEFAULT);
	}
	
	public BundleDownloadView(com.elvovex.lib.ui.view.ViewCache cache) {
		super(cache);		
	}

	@Override
	public com.elvovex.lib.gui.container.Component getView()
	{
		return this.loader;
	}

}

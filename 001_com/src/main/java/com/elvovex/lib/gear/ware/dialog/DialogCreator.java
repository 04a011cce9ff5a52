/*
 * Creator handed out by DialogFactory. Each create call builds a new BundleIdPanel under the given
 * parent, and its key comes from DialogCreatorBase2.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class DialogCreator extends DialogCreatorBase2 {

	final DialogFactory factory;
	
	DialogCreator(DialogFactory factory) {
		this.factory = factory;
	}
	
	public BundleIdPanelBase createView(ViewCache parent) {
		return new BundleIdPanel(parent);
	}
	
	@Override
	public ViewHandle create(ViewCache parent) {
		return createView(parent);
	}
}

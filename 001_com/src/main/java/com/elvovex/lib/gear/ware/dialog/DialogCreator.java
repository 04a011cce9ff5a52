package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.view.Skin;
import com.elvovex.lib.ui.layout3.Offset;

/**
 * Builds the bundle id panel for a given skin.
 */
class DialogCreator extends DialogCreatorBase2 {

	final DialogFactory factory;
	
	DialogCreator(DialogFactory factory) {
		this.factory = factory;
	}
	
	/**
	 * Always a BundleIdPanel; create delegates here.
	 */
	public BundleIdPanelBase createView(Skin parent) {
		return new BundleIdPanel(parent);
	}
	
	@Override
	public Offset create(Skin parent) {
		return createView(parent);
	}
}

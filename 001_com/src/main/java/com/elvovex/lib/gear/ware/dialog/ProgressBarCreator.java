package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.view.Skin;
import com.elvovex.lib.ui.layout3.Offset;

/**
 * Builds the default ProgressBar for a given skin.
 */
class ProgressBarCreator extends ProgressBarCreatorBase {

	final ProgressBarFactory factory;
	
	ProgressBarCreator(ProgressBarFactory factory) {
		this.factory = factory;
	}
	
	/**
	 * Always a ProgressBar with the skin's style; create delegates here.
	 */
	public ProgressBase createView(Skin parent) {
		return new ProgressBar(parent);
	}
	
	@Override
	public Offset create(Skin parent) {
		return createView(parent);
	}
}

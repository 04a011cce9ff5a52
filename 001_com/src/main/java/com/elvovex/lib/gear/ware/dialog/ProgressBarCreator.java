/*
 * Creator handed out by ProgressBarFactory. Each create call builds a new ProgressBar under the
 * given parent with no renderer, keyed by ProgressBase.factory.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ProgressBarCreator extends ProgressBarCreatorBase {

	final ProgressBarFactory factory;
	
	ProgressBarCreator(ProgressBarFactory factory) {
		this.factory = factory;
	}
	
	public ProgressBase createView(ViewCache parent) {
		return new ProgressBar(parent);
	}
	
	@Override
	public ViewHandle create(ViewCache parent) {
		return createView(parent);
	}
}

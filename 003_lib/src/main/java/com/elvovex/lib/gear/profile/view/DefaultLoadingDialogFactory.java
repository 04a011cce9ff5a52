/*
 * Concrete factory handed out by LoadingDialogFactory; each create call builds a fresh
 * TeamMandatesView, whatever cache is passed in.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;

class DefaultLoadingDialogFactory extends AbstractLoadingDialogFactory {

	final LoadingDialogFactory factory;
	
	DefaultLoadingDialogFactory(LoadingDialogFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public TeamMandatesViewBase create(ViewCache cache) {
		return new TeamMandatesView();
	}

}

/*
 * Action whose start opens a BundleEditorWindow for the owning panel's translation cache.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class StatisticsAction2 extends HandleAdapter {

	final AdministrationPanel owner;
	
	StatisticsAction2(AdministrationPanel owner) {
		this.owner = owner;
	}
	
	// -- HandleAdapter --
	
	@Override
	public void start() {
		BundleEditorWindow.show(owner.translation);
	}
	
}

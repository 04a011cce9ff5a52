/*
 * Menu handler whose start method passes the panel's server straight to
 * PromoGeneratorController.open.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.product.editor.PromoGeneratorController;

class RestartAction extends HandleAdapter {

	final AdminMenuPanel controller; 
	
	/* package */ RestartAction(final AdminMenuPanel controller) {
		this.controller = controller;
	}
	
	@Override
	public void start() {
		PromoGeneratorController.open(controller.server);
	}

}

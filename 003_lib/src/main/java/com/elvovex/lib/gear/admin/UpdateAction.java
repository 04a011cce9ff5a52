/*
 * Menu handler whose start method shows the ProductScreenActivity for the panel's server.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.product.editor.ProductScreenActivity;

class UpdateAction extends HandleAdapter {

	final AdminMenuPanel controller; 
	
	/* package */ UpdateAction(final AdminMenuPanel controller) {
		this.controller = controller;
	}
	
	@Override
	public void start() {
		ProductScreenActivity.show(controller.server);
	}

}

/*
 * Menu handler that, when started, calls LoadingDialog.load with the panel's server and the
 * crewLeave permission.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.profile.view.LoadingDialog;

class LaunchAction extends HandleAdapter {

	final AdminMenuPanel controller; 
	
	/* package */ LaunchAction(final AdminMenuPanel controller) {
		this.controller = controller;
	}
	
	@Override
	public void start() {
		LoadingDialog.load(controller.server, Permissions.crewLeave);
	}

}

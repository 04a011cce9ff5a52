/*
 * Button listener that, on release, loads a resource fetched from the application host and starts
 * a new Job with the loaded result.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.kit.util.Job;

class ClickAction extends AbstractImageButtonListener {
	
	final DemoMenu owner;

	ClickAction(DemoMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onRelease() {
		new Job(AppHost.getResources().get("").load()).start();
	}
		
}

package com.elvovex.lib.demo;

import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.ui.control.ButtonListenerAdapter;
import com.elvovex.lib.kit.util.Job;

class ClickAction extends ButtonListenerAdapter {
	
	final DemoMenu owner;

	ClickAction(DemoMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		// Loading runs inside a Job, started anew on each click.
		new Job(AppHost.getResources().get("").load()).start();
	}
		
}

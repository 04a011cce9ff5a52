/*
 * Task that closes the given menu when completed; PlayAction passes one so scenario buttons can
 * close their popup.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.ui.buttons.Menu;

class DismissAction extends Task {

	final Menu panel;
	
	private final PlayAction owner;

	DismissAction(PlayAction owner, Menu panel) {
		this.panel = panel;
		this.owner = owner;
	}

	@Override
	public void complete() {
		panel.close();
	}
	
}

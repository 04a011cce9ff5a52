/*
 * Action for one scenario's play button. It completes the optional task, such as closing the
 * popup, then asks the observer to play this scenario in the panel's current ware.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.a.d.values.ByteValue;

class PlayScenarioAction implements Action3 {

	final Task callback;
	final ByteValue scenario;
	
	private final WareDetailPanel owner;

	PlayScenarioAction(WareDetailPanel owner, Task callback, ByteValue scenario) {
		this.owner = owner;
		this.callback = callback;
		this.scenario = scenario;	
	}

	@Override
	public void perform() {
		if (callback != null) {
			callback.complete();
		}
		owner.warePage.play(owner.ware, scenario);
	}
	
}

/*
 * Scenario stage of a tutorial. When the tutorial scenario loads, it asks the task to build the
 * started match. It then loads the module for the pack that the tutorial handler gives for the
 * task's sequence type, handing the match on to TutorialLoadCallback.
 */
package com.brineno.app.launch;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.rules.service.WareLauncher;
import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.world.GameSnapshot;
import com.elvovex.lib.boot.render.task.Callback;

class TutorialProgressCallback extends Callback {
	
	final TutorialTask owner;
	final Callback callback;
	
	TutorialProgressCallback(final TutorialTask owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void update(float part) {
		// Covers 0 to 0.5 of the bar; the load stage continues from 0.5.
		callback.update(0.0f + 0.5f*part);
	}
	
	public void onTutorialCreated(Scenario map) {
		try {
			GameSnapshot match = owner.createTutorial(map);
			ModuleLoader.getInstance().loadModule(new TutorialLoadCallback(TutorialProgressCallback.this, match), ((WareLauncher) BrineNoApp.getSettings().getDelegate()).moduleFor(((TutorialMissions) BrineNoApp.getSettings().getHandler()).packFor(owner.level)));
		} catch (Exception ex) {
			// Failures building the tutorial match or starting the module load go to the outer
			// callback rather than out of succeed.
			callback.fail(ex);
		}
	}
	
	@Override
	public void fail(Exception ex) {
		// inform callback
		callback.fail(ex);
	}
	
	@Override
	public void succeed(Object result) {
		onTutorialCreated((Scenario)result);
	}
}

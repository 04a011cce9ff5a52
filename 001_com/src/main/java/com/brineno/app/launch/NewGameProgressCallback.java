/*
 * Scenario stage of a new game. When the chosen scenario loads, it asks the task to build a
 * started match from it. It then loads the module for the map pack picked earlier and passes the
 * match on to NewGameLoadCallback.
 */
package com.brineno.app.launch;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.WareLauncher;
import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.campaign.Scenario;
import com.brineno.app.world.GameSnapshot;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.ware.download.PackId;

class NewGameProgressCallback extends Callback {
	
	final NewGameTask owner;
	final Callback callback;
	final PackId mapId;
	
	NewGameProgressCallback(final NewGameTask owner, Callback callback, PackId mapId) {
		this.owner = owner;
		this.callback = callback;
		this.mapId = mapId;
	}
	
	@Override
	public void update(float part) {
		// Spans 0.10 to 0.55 of the bar: part 0 reports 0.10 and part 1 reports 0.10 + 0.45 =
		// 0.55, meeting the next stage's start.
		callback.update(0.10f + 0.45f*part);
	}
	
	public void onMatchCreated(Scenario map) {
		try {
			GameSnapshot match = owner.createMatch(map);
			ModuleLoader.getInstance().loadModule(new NewGameLoadCallback(NewGameProgressCallback.this, match), ((WareLauncher) BrineNoApp.getSettings().getDelegate()).moduleFor(mapId));
		} catch (Exception ex) {
			// Errors from building the match or starting the module load are reported to the outer
			// callback instead of escaping from succeed.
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
		onMatchCreated((Scenario)result);
	}
}

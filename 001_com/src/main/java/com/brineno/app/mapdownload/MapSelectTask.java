/*
 * Scheduled work that loads the scenario of a chosen pack id. It asks the settings' delegate for
 * that pack's module, then has the module loader load the bundle scenario and report to a
 * MapSelectCallback.
 */
package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.rules.service.WareLauncher;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.gear.ware.download.PackId;

class MapSelectTask extends ScheduledWork {

	final PackId player;
	/**
	 * Passed unchanged to loadBundleScenario.
	 */
	final ByteValue info;
	
	/**
	 * The page whose panel and background the MapSelectCallback edits.
	 */
	final GameSetupPage parent;
	
	MapSelectTask(GameSetupPage parent, PackId player, ByteValue info) {
		this.parent = parent;
		this.player = player;
		this.info = info;
	}

	@Override
	public void run() {
		// The settings delegate must be a WareLauncher, or this cast fails.
		ModuleLoader.getInstance().loadBundleScenario(new MapSelectCallback(this), ((WareLauncher)BrineNoApp.getSettings().getDelegate()).moduleFor(player), info);
	}
	
}

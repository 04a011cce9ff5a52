package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.core.math.version.compat.CompatibleTask;
import com.elvovex.lib.gear.ware.bundle.action.BundleActionDialog;

class LoadCallback implements CompatibleTask {
	
	final LoadStep step;
	
	LoadCallback(LoadStep step) {
		this.step = step;
	}

	@Override
	public void run() {
		// Same bundle dialog as opening; LoadDone decides whether loading is required.
		BundleActionDialog.show(new LoadDone(this), step.ware, step.context.round.getWareInfo().getName(), step.context.round.getWareInfo().getVersion(), step.context.round, step.room.getConfig().getWares());
	}

}

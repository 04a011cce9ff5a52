/*
 * Run through VersionGuard.ifCompatible for OpenWareStep; shows the same bundle action dialog as
 * LoadCallback and ReloadCallback, with OpenWareDone as the acceptance handler.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.core.math.version.compat.CompatibleTask;
import com.elvovex.lib.gear.ware.bundle.action.BundleActionDialog;

class OpenWareCallback implements CompatibleTask {
	
	final OpenWareStep step;
	
	OpenWareCallback(OpenWareStep step) {
		this.step = step;
	}
	
	@Override
	public void run() {
		BundleActionDialog.show(new OpenWareDone(this), step.ware, step.context.round.getBadge().getPack(), step.context.round.getBadge().getAddress(), step.context.round, step.room.getMatchInfo().getRoom());
	}
	
}

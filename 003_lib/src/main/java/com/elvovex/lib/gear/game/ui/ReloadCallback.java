/*
 * Run through VersionGuard.ifCompatible for ReloadStep; builds the bundle action dialog from the
 * session, the badge's pack and address, the round and room, then calls ReloadDone.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.core.math.version.compat.CompatibleTask;
import com.elvovex.lib.gear.ware.bundle.action.BundleActionDialog;

class ReloadCallback implements CompatibleTask {
	
	final ReloadStep step;
	
	ReloadCallback(ReloadStep step) {
		this.step = step;
	}
	
	@Override
	public void run() {
		BundleActionDialog.show(new ReloadDone(this), step.ware, step.context.round.getBadge().getPack(), step.context.round.getBadge().getAddress(), step.context.round, step.room.getMatchInfo().getRoom());
	}
	
}

/*
 * Run through VersionGuard.ifCompatible for LoadStep; shows the bundle action dialog for the
 * round's badge pack and address and the match room, with LoadDone handling acceptance.
 */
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
		BundleActionDialog.show(new LoadDone(this), step.ware, step.context.round.getBadge().getPack(), step.context.round.getBadge().getAddress(), step.context.round, step.room.getMatchInfo().getRoom());
	}

}

/*
 * Deferred task that opens a BundleActionDialog for one game; OpenPlayCallback hands it to
 * VersionGuard.ifCompatible when the game's status is active.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.core.math.version.compat.CompatibleTask;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.ware.bundle.action.BundleActionDialog;

class PlayWindowLauncher implements CompatibleTask {
	
	final OpenPlayCallback callback;
	final GameManager play;

	PlayWindowLauncher(OpenPlayCallback callback, GameManager play) {
		this.callback = callback;
		this.play = play;
	}

	@Override
	public void run() {
		// start play
		BundleActionDialog.show(
				new ClearGameTask(this),
				GameClient.getGame(),
				play.getStats().getBadge().getPack(),
				play.getStats().getBadge().getAddress(),
				play
		);
	}

}

/*
 * Task that VersionGuard runs once the loaded game's badge is found compatible. It shows the
 * bundle action dialog for that badge's pack and address, with a GameLoadFinish that opens the
 * session on accept.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.core.math.version.compat.CompatibleTask;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.ware.bundle.action.BundleActionDialog;

class GameLoadAction implements CompatibleTask {

	/**
	 * Session handle from GameLoadCallback. GameLoadFinish reads it to open the game.
	 */
	final GameSessionHandle session;
	final GameLoadCallback owner;
	
	GameLoadAction(GameLoadCallback owner, GameSessionHandle session) {
		this.owner = owner;
		this.session = session;
	}

	@Override
	public void run() {
		// execute bundles before continuing
    	BundleActionDialog.show(
                new GameLoadFinish(this),
                GameClient.getGame(),
                owner.game.getStats().getBadge().getPack(),
                owner.game.getStats().getBadge().getAddress(),
                owner.game);
	}
	
}

/*
 * Task that GameOpenCallback hands to VersionGuard. When it runs, it shows the bundle action
 * dialog for the pack and address of the session manager's badge, with a GameOpenFinish that opens
 * this session once accepted.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.core.math.version.compat.CompatibleTask;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.ware.bundle.action.BundleActionDialog;

class GameOpenAction implements CompatibleTask {

	final GameSessionHandle session;
	final GameOpenCallback owner;
	
	GameOpenAction(GameOpenCallback owner, GameSessionHandle session) {
		this.owner = owner;
		this.session = session;
	}

	/**
	 * Every badge value comes from session.getManager(). GameOpenCallback has already checked that
	 * the session, its profile and the manager's stats are non-null.
	 */
	@Override
	public void run() {
		// run any bundles before we open the game
    	BundleActionDialog.show(
                new GameOpenFinish(this),
                GameClient.getGame(),
                session.getManager().getStats().getBadge().getPack(),
                session.getManager().getStats().getBadge().getAddress(),
                session.getManager());
	}
	
}

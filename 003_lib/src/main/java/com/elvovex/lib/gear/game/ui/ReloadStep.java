/*
 * Entry action of the reload flow: passes the round's badge and a ReloadCallback to
 * VersionGuard.ifCompatible, leading to ReloadDone, which enters the round with the view's current
 * game.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.core.math.version.compat.VersionGuard;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameSession;

class ReloadStep implements Action3 {
	
	final GameRoundView context;
	final Session ware;
	final GameSession room;
	
	ReloadStep(GameRoundView context, Session ware, GameSession room) {
		this.context = context;
		this.ware = ware;
		this.room = room;
	}

	@Override
	public void perform() {
		VersionGuard.ifCompatible(context.round.getBadge(), new ReloadCallback(this));
	}
	
}

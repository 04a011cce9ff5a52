/*
 * Entry action of the open flow: checks the round's badge with VersionGuard, then OpenWareCallback
 * and OpenWareDone show the bundle dialog and enter the round on acceptance.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.core.math.version.compat.VersionGuard;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameSession;

class OpenWareStep implements Action3 {
	
	final GameRoundView context;
	final Session ware;
	final GameSession room;
	
	OpenWareStep(GameRoundView context, Session ware, GameSession room) {
		this.context = context;
		this.ware = ware;
		this.room = room;
	}

	@Override
	public void perform() {
		VersionGuard.ifCompatible(context.round.getBadge(), new OpenWareCallback(this));
	}
	
}

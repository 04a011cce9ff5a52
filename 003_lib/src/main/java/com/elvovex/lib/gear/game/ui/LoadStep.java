/*
 * Entry action of the load flow: passes the round's badge and a LoadCallback to
 * VersionGuard.ifCompatible. The chain LoadCallback, LoadDone, LoadResultCallback then reads this
 * step's context, room and ware.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.core.math.version.compat.VersionGuard;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameSession;

class LoadStep implements Action3 {
	
	final GameRoundView context;
	final GameSession room;
	final Session ware;
	
	LoadStep(GameRoundView context, GameSession room, Session ware) {
		this.context = context;
		this.room = room;
		this.ware = ware;
	}
	
	@Override
	public void perform() {
		VersionGuard.ifCompatible(context.round.getBadge(), new LoadCallback(this));
	}
	
}

/*
 * Turns the delivered bytes into a Tune, sets it as the player of the given Melody and calls
 * finishTask. A failure becomes a reportError message that includes the exception, without
 * finishTask.
 */
package com.brineno.app.bundle;

import com.brineno.app.map.Melody;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.boot.render.task.Callback;

class MelodyLoadCallback extends Callback {

	final ModuleConfigLoader owner;
	final Melody melody;
	
	MelodyLoadCallback(final ModuleConfigLoader owner, final Melody melody) {
		this.owner = owner;
		this.melody = melody;
	}
	
	public void onPlayerLoaded(final Tune player) {
		melody.setPlayer(player);
		owner.finishTask();
	}

	@Override
	public void fail(Exception error) {
		owner.reportError("Error loading melody: " + error);
	}

	@Override
	public void succeed(Object result) {
		onPlayerLoaded(Tune.fromBytes((byte[]) result));
	}
	
}

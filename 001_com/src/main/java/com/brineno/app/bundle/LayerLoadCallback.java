/*
 * Decodes the delivered byte array into a Tune, stores it as the primary of the given PieceEffect
 * and calls the owner's finishTask. A failure is passed to handleError without finishTask.
 */
package com.brineno.app.bundle;

import com.brineno.app.data.PieceEffect;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.boot.render.task.Callback;

class LayerLoadCallback extends Callback {

	final ModuleConfigLoader owner;
	final PieceEffect effect;

	LayerLoadCallback(final ModuleConfigLoader owner, final PieceEffect effect) {
		this.owner = owner;
		this.effect = effect;
	}
	
	public void onLayerLoaded(final Tune layer) {
		effect.setPrimary(layer);
		owner.finishTask();
	}

	@Override
	public void fail(Exception error) {
		owner.handleError(error);
	}

	@Override
	public void succeed(Object result) {
		onLayerLoaded(Tune.fromBytes((byte[]) result));
	}
	
}

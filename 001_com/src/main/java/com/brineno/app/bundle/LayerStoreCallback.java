/*
 * Decodes the delivered byte array into a Tune, sets it as the alternate of the given PieceEffect
 * and calls finishTask. Errors are handed to the owner's handleError, and finishTask is not called
 * on that path.
 */
package com.brineno.app.bundle;

import com.brineno.app.data.PieceEffect;
import com.elvovex.lib.film.Tune;
import com.elvovex.lib.boot.render.task.Callback;

class LayerStoreCallback extends Callback {

	final ModuleConfigLoader owner;
	final PieceEffect effect;

	LayerStoreCallback(final ModuleConfigLoader owner, final PieceEffect effect) {
		this.owner = owner;
		this.effect = effect;
	}
	
	public void onLayerStored(final Tune layer) {
		effect.setAlternate(layer);
		owner.finishTask();
	}

	@Override
	public void fail(Exception error) {
		owner.handleError(error);
	}

	@Override
	public void succeed(Object result) {
		onLayerStored(Tune.fromBytes((byte[]) result));
	}
	
}

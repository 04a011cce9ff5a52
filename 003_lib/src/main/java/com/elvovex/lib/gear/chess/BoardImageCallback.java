/*
 * Completes a board view's deferred tile loading. A successful result is cast to ViewHolder and
 * handed to the owning BoardView to split into the shared tile array, and failures are shown
 * through Alerts.
 */
package com.elvovex.lib.gear.chess;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.dialog.Alerts;

class BoardImageCallback extends ThreadSafeCallback {
	
	final Surface[][] tiles;
	final BoardView owner;
	
	BoardImageCallback(BoardView owner, Surface[][] tiles) {
		this.owner = owner;
		this.tiles = tiles;
	}

	public void onImageLoaded(ViewHolder holder) {
		owner.splitImage(holder, tiles);
	}

	@Override
	public void onFail(Exception e) {
		Alerts.showError(e);
	}

	@Override
	public void onSucceed(Object image) {
		onImageLoaded((ViewHolder)image);
	}

}

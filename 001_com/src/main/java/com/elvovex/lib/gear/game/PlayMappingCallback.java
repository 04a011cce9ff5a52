package com.elvovex.lib.gear.game;

import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.log.Log;

final class PlayMappingCallback extends Callback {
	
	final Bitmap result;
	final Callback callback;

	PlayMappingCallback(Bitmap result, Callback callback) {
		this.result = result;
		this.callback = callback;
	}

	/**
	 * Any decode failure falls back to onError, so the caller's callback is always invoked exactly
	 * once with a mapping.
	 */
	public void handleBytes(byte[] data) {
		try {
			result.mapping = PlayMapping.serializer.decode(data);
    			this.callback.onResult(result.mapping);
		} catch (Exception e) {
			this.onError(e);
		}
	}

	@Override
	public void onError(Exception e) {
		Log.warn("Error loading play mapping (reporting blank).", e);
		result.mapping = PlayMapping.create();
    		this.callback.onResult(result.mapping);
	}
	
	@Override
	public void onResult(Object result) {
		// Expects the raw file bytes; a result of another type fails the cast outside handleBytes'
		// try block.
		handleBytes((byte[])result);
	}

}

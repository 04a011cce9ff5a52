/*
 * Loader callback that decodes the loaded bytes into a mapping and passes it on, substituting an
 * empty mapping when loading or decoding fails. It fills the holder from PlayMapping.load before
 * telling the wrapped callback.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.logging.Log;

final class PlayMappingCallback extends Callback {
	
	final ResultHolder result;
	final Callback callback;

	PlayMappingCallback(ResultHolder result, Callback callback) {
		this.result = result;
		this.callback = callback;
	}

	public void handleBytes(byte[] data) {
		try {
			// A decode error is routed to fail, so the wrapped callback still receives a mapping.
			result.value = PlayMapping.serializer.deserialize(data);
    			this.callback.succeed(result.value);
		} catch (Exception e) {
			this.fail(e);
		}
	}

	@Override
	public void fail(Exception e) {
		Log.warn("Error loading play mapping (reporting blank).", e);
		result.value = PlayMapping.create();
    		this.callback.succeed(result.value);
	}
	
	@Override
	public void succeed(Object result) {
		// Expects a byte array; a result of any other type throws ClassCastException here, outside
		// the try block in handleBytes.
		handleBytes((byte[])result);
	}

}

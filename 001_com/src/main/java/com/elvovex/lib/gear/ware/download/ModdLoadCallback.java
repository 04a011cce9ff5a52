package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.core.data.Bitmap;

/**
 * Any decode failure goes through onError, so the callback always receives a version, blank if the
 * data is bad.
 */
final class ModdLoadCallback extends Callback {

	final Bitmap result;
	final Callback callback;
	
	ModdLoadCallback(Bitmap result, Callback callback) {
		this.result = result;
		this.callback = callback;
	}

	public void onBytes(byte[] bytes) {
		try {
			// return version...
			result.version = ModdVersion.serializer.decode(bytes);
			callback.onResult(result.version);
			
		} catch (Exception ex) {
			onError(ex);
		}
	}
	
	@Override
	public void onError(Exception ex) {
		Log.warn("Error loading modd-versioning (reporting blank).", ex);
		result.version = ModdVersion.blank();
		callback.onResult(result.version);
	}

	@Override
	public void onResult(Object result) {
		onBytes((byte[]) result);
	}

}

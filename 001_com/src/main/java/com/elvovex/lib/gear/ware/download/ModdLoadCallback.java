/*
 * Turns the bytes of the versioning config into a ModdVersion and passes it on. Any failure
 * becomes a blank version, so the wrapped callback always receives succeed and never fail.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.loader.ResultHolder;

final class ModdLoadCallback extends Callback {

	final ResultHolder result;
	final Callback callback;
	
	ModdLoadCallback(ResultHolder result, Callback callback) {
		this.result = result;
		this.callback = callback;
	}

	public void onBytes(byte[] bytes) {
		try {
			// return version...
			result.value = ModdVersion.serializer.deserialize(bytes);
			callback.succeed(result.value);
			
		} catch (Exception ex) {
			// A deserialization error goes through fail, which reports a blank version instead.
			fail(ex);
		}
	}
	
	@Override
	public void fail(Exception ex) {
		Log.warn("Error loading modd-versioning (reporting blank).", ex);
		result.value = ModdVersion.blank();
		callback.succeed(result.value);
	}

	@Override
	public void succeed(Object result) {
		onBytes((byte[]) result);
	}

}

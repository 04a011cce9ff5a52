package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * Parses the file text, caches it, and hands the caller a copy.
 */
class FileReadCallback extends Callback {

	final FileDiscovery owner;
	final Callback callback;
	FileReadCallback(FileDiscovery owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	public void onLoaded(String text) {
		// parse local file (for last resort of working services)
		try {
			RotaTable data = RotaTable.parse(text);
			synchronized (owner.lock) {
				owner.cache = data;
			}
			// we make a copy so user can operate with data (and not overwrite our internal data)
			callback.succeed(RotaTable.serializer.copy(data));

		} catch (Exception e) {
			// Parse errors are wrapped, and the cache is left unchanged.
			callback.fail(new GeneralException(e, "Error decoding discovery data."));
		}
	}
	
	@Override
	public void fail(Exception exception) {
		callback.fail(exception);
	}

	@Override
	public void succeed(Object data) {
		onLoaded((String) data);
	}

}

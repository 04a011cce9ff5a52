/*
 * Last step of DynamicDiscovery's fallback: parses the local text into a RotaTable and passes it
 * on, or fails.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

class LocalLoadCallback extends Callback {

	final DynamicDiscovery owner;
	final Callback callback;
	LocalLoadCallback(DynamicDiscovery owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	public void onLoaded(String text) {
        Log.info("Dyna Disc.: Local Loaded!");

        // parse local file (for last resort of working services)
		try {
			// Unlike the remote path, an empty parsed table is accepted here. There is no further
			// fallback, so a parse error fails the caller directly.
			RotaTable rota = RotaTable.parse(text);
			callback.succeed(rota);
			
		} catch (Exception e) {
			Log.error(e, "Parsing local discovery data failed. We give up.");
			callback.fail(e);
		}
	}

	@Override
	public void fail(Exception exception) {
		Log.error(exception, "Loading local discovery data failed also.");
		callback.fail(exception);
	}
	
	@Override
	public void succeed(Object data) {
		onLoaded((String) data);
	}

}

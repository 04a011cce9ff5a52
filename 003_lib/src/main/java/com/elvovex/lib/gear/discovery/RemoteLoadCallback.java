/*
 * Handles the remote text for DynamicDiscovery. A non-empty parsed table succeeds. A load failure,
 * a parse error, or a null or empty table falls back to the owner's local load.
 */
package com.elvovex.lib.gear.discovery;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;

class RemoteLoadCallback extends Callback {

	final DynamicDiscovery owner;
	final Callback callback;
	RemoteLoadCallback(DynamicDiscovery owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	public void onLoaded(String text) {
        Log.info("Dyna Disc.: Remote Loaded!");
		
		try {
			RotaTable rota = RotaTable.parse(text);
			// An empty remote table counts as a failure. For example, size 0 yields a message with
			// "rota = 0" and triggers loadLocal.
			if (rota == null || rota.size() == 0) {
			    String message = "Loading remote discovery data has failed (rota = " + 
			            (rota == null ? "'null'" : rota.size()) + "). Loading local data instead...";
			    Log.warn(message);
				owner.loadLocal(callback, new IoException(message));
				// The return keeps the rejected table from also being reported as a success.
				return;
			}
			callback.succeed(rota);
			
		} catch (Exception e) {
			Log.error(e, "Parsing remote discovery data failed. Loading local data instead...");
			owner.loadLocal(callback, e);
		}
	}
	
	@Override
	public void fail(Exception exception) {
		// failed, we try falling back on local data
		Log.error(exception, "Loading remote discovery data unsuccessful. Loading local data instead...");
		owner.loadLocal(callback, exception);
	}

	@Override
	public void succeed(Object data) {
		onLoaded((String) data);
	}

}

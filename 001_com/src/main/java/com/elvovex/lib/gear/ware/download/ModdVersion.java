/*
 * Reads a revision and timestamp from the 'mod.conf' resource, and reports a blank version
 * whenever the file is missing or cannot be read. load returns a holder at once and also reports
 * the result through the callback, which gets succeed on every path.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.Loader;

// versioning stored in file 'mod.conf'...
public final class ModdVersion {
	
	final public static AbstractSerializer serializer = new ModdVersionSerializer();
	
	// DATA...
	long revision;
	long timestamp;
	
	ModdVersion() {
	}

	public static ModdVersion blank() {
		ModdVersion version = new ModdVersion();
		// A revision of -1 marks the value as blank, which hasRevision checks.
		version.revision = -1;
		version.timestamp = 0;
		return version;
	}
	
	private static StoredResource loadConfig() {
		return BootController.listenerFacade.file("mod.conf");
	}
	
	/**
	 * A missing file or an exception reports the blank version right away; when the file exists,
	 * the holder and callback are filled by ModdLoadCallback once the bytes have loaded.
	 */
	public static ResultHolder load(Callback callback) {
		ResultHolder version = new ResultHolder();
		try {
			StoredResource config = loadConfig();
			if (config.exists()) {
				Loader.loadBytes(new ModdLoadCallback(version, callback), config);
				
			} else {
				// no versioning file: report blank...
				version.value = ModdVersion.blank();
				callback.succeed(version.value);
			}
			
		} catch (Exception ex) {
			Log.warn("Error checking if modd-versioning exists (reporting blank).", ex);
			version.value = ModdVersion.blank();
			callback.succeed(version.value);
		}
		return version;
	}
	
	public boolean hasRevision() {
		return (revision != -1);
	}
	
	public long getRevision() {
		return revision;
	}

}

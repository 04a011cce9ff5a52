/*
 * A request for one file version of a pack, with an attached byte payload, keyed by the pack and
 * file pair.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;

public final class DownloadRequest implements Keyed {

	final public static AbstractSerializer serializer = new DownloadRequestSerializer();
	
	// DATA...
	final PackId pack;
	SemanticVersion file;
	/**
	 * Not set by the constructor; the serializer fills it when reading.
	 */
	byte[] data;
	
	public DownloadRequest(PackId pack, SemanticVersion file) {
		this.pack = pack;
		this.file = file;
	}
	
	public PackLocator toPackFilePair() {
		return new PackLocator(pack, file);
	}
	
	@Override
	public Key getKey() {
		// Two requests with the same pack and file give keys built from the same values.
		return toPackFilePair();
	}

}

package com.elvovex.lib.boot.tile;

import com.elvovex.lib.loader.AbstractSerializer;

public final class TileInfo {

	/** Used to read and write me. */
	public static final AbstractSerializer CODEC = new TileInfoCodec();
	
	/**
	 * These fields are package-private so that TileInfoCodec can read and write them directly.
	 */
	long created;
	int minX, minY, maxX, maxY;
	long lastAccess;
	
	TileInfo() {
		// avoid external instantiation
	}
	
}

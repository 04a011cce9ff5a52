package com.elvovex.lib.gear.endeavor;

import com.elvovex.lib.boot.handle.StoredResource;

/**
 * One listed save: the file and the header (bundle) read from it.
 * Written from its callers (GameLoader.listGames, chess ChessGamesListCallback, PlayerPanel).
 */
public final class BundleEntry {

	private final StoredResource file;
	private final GameBundle digest;

	public BundleEntry(StoredResource file, GameBundle digest) {
		this.file = file;
		this.digest = digest;
	}

	public StoredResource getFile() {
		return file;
	}

	public GameBundle getDigest() {
		return digest;
	}

	@Override
	public String toString() {
		return file.toString();
	}

}

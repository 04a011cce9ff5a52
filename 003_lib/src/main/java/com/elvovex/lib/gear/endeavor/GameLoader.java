package com.elvovex.lib.gear.endeavor;

import com.elvovex.lib.loader.SignatureSet;

public abstract class GameLoader {

	/**
	 * Signatures of pooled (cached) game data files, filled by the formats that register there.
	 */
	public static final SignatureSet POOL = SignatureSet.withCapacity(4);
	
}

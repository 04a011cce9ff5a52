/*
 * Holds one shared SignatureSet, created with capacity 4, for the endeavor package.
 */
package com.elvovex.lib.gear.endeavor;

import com.elvovex.lib.loader.SignatureSet;

public abstract class EndeavorConstants {

	public static final SignatureSet HASHER = SignatureSet.withCapacity(4);
	
}

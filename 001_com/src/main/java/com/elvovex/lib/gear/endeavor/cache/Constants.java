/*
 * Holds one shared static SignatureSet, created with capacity 4.
 */
package com.elvovex.lib.gear.endeavor.cache;

import com.elvovex.lib.loader.SignatureSet;

/**
 * Provides static constants.
 */
public abstract class Constants {

	public final static SignatureSet DEFAULT_SIZE = SignatureSet.withCapacity(4);
	
}

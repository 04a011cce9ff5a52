package com.elvovex.lib.gear.keys;

/**
 * One access right over an object: read, write, or administer (AP_X).
 */
public enum AccessPermission {

	AP_R,

	AP_W,

	AP_X;

	/** The bit of this right in a permission mask. */
	int bit() {
		return 1 << ordinal();
	}

}

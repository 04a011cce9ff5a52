package com.elvovex.lib.animation;

/**
 * Compression animation help class...
 */
class PackedFrame {

	/**
	 * Working data for one packed region inside PackedAnimation.compress().
	 */
	final PackedAnimation owner;
	
	// used for packing/sprite sheets
	int index;
	/**
	 * Source region in the original master; index identifies the shared entry.
	 */
	int x;
	int y;
	int width;
	int height;

	PackedFrame(PackedAnimation owner) {
		this.owner = owner;
	}
	
}

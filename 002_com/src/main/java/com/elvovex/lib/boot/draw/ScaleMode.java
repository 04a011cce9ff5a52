package com.elvovex.lib.boot.draw;

/**
 * Describes how a scalable image is rendered for scaling factors
 * larger than 100%.
 */
public enum ScaleMode {

    /** Will create a smooth-transition. */
    SMOOTH,
    
    /** Will exaggerate the pixels. */
    PIXELY;
    
	/**
	 * A cached copy of values(), kept so lookups don't allocate a new array each time.
	 */
	private static final ScaleMode[] VALUES = ScaleMode.values(); 
    
}

package com.elvovex.lib.font.bitmap;

/**
 * Effect that is used during rendering.
 */
enum TextEffect {

	/**
	 * Only PLAIN is self-explanatory here; how each other effect is drawn is decided by the
	 * renderer that reads it.
	 */
	PLAIN,
	
	SHADOW,
	
	BOLD,
	
	OUTLINE,
	
	EMBOSS,
	
	ENGRAVE,
	
	GLOW;
	
}

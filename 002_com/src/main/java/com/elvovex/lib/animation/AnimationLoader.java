package com.elvovex.lib.animation;

import com.elvovex.lib.boot.bitmap.Bitmap;

/**
 * Loads packed animations from a bitmap and a definition string.
 */
public final class AnimationLoader {

	public static PackedAnimation load(Bitmap source, final String text) {
		// The cast fails unless the source is a Bitmap, since only then does the parser build a
		// PackedAnimation.
		return (PackedAnimation) AnimationParser.parseAnimation(source, text);
	}
	
}

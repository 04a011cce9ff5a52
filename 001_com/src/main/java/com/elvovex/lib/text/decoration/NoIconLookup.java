package com.elvovex.lib.text.decoration;

import com.elvovex.lib.boot.bitmap.Surface;

/** This lookup does nothing more than tell an absence of images. */
final class NoIconLookup implements IconLookup {

	@Override
	public Surface get(String link) {
		return null;
	}
	
}

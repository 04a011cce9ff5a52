package com.elvovex.lib.text.decoration;

import com.elvovex.lib.boot.bitmap.Drawable;

/** This lookup does nothing more than tell an absence of images. */
final class NoIconLookup implements IconLookup {

	@Override
	public Drawable lookup(String link) {
		return null;
	}
	
}

package com.elvovex.lib.a.h.c.markup;

import com.elvovex.lib.boot.bitmap.Surface;

/**
 * Resolves the icon references of ICON tags into images.
 */
public interface IconResolver {

	/** Resolver without any icons: every reference resolves to null. */
	public final static IconResolver EMPTY = new IconResolver() {
		@Override
		public Surface resolve(String link) {
			return null;
		}
	};

	/**
	 * Returns the image for the given reference, or null if there is none.
	 */
	public Surface resolve(String link);

}

/*
 * Lists the kinds of media a drawing can be, each pairing a translation key with the ByteSignature
 * of its format. The shared codec stores a kind by ordinal, and toString gives the label in the
 * default locale.
 */
package com.elvovex.lib.gear.ware.draw;

import com.elvovex.lib.film.Clip;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum MediaKind {
	IMAGE("Image[i18n]: Image", Picture2.contentType),
	MOVIE("Movie[i18n]: Movie", Film.HEADER),
	MOVIE_CLIP("MovieAndFX[i18n]: Movie & FX", Clip.TAG),
	COMIC("Comic[i18n]: Comic", Toon.toonType);

	/**
	 * Writes the ordinal, so reordering these constants changes what stored bytes map to.
	 */
	public static final AbstractSerializer codec = new MediaKindCodec();

	private final String label;
	private final ByteSignature handler;
	
	private MediaKind(String label, ByteSignature handler)
	{
		this.label = label;
		this.handler = handler;
	}
	
	/**
	 * Cached once; getAllKinds returns this same array to all callers instead of a fresh copy.
	 */
	private static final MediaKind[] allKinds = values();
	
	public static MediaKind[] getAllKinds()
	{
		return allKinds;
	}

	// region-dependant label

	public String localize(Locale locale)
	{
		return Messages.translateIn(locale, this.label);
	}

	// string formatting

	@Override
	public String toString() {
		return localize(Locale.getDefault());
	}
}

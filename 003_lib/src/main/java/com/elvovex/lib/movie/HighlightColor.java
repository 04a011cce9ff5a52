package com.elvovex.lib.movie;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * Movie symbol track highlight color.
 * 
 */
public enum HighlightColor {
	
	// --------------------------------------------------
	// LABELS
	// --------------------------------------------------
	
	/** Labeled as red. */
	// translator: red
	MOD_RED("red[i18n]: red", 0xFFEE0000),

	/** Labeled as orange. */
	// translator: orange
	MOD_ORANGE("orange[i18n]: orange", 0xFFFF9000),

	/** Labeled as yellow. */
	// translator: yellow
	MOD_YELLOW("yellow[i18n]: yellow", 0xFFEDFF00),
	
	/** Labeled as pink. */
	// translator: pink
	MOD_PINK("pink[i18n]: pink", 0xFFF600FF),
	
	/**
	 * Constant order is persisted via ordinal; only append new colors at the end.
	 */
	;
	
	// --------------------------------------------------
	// OBJECT
	// --------------------------------------------------
	
	/* The string label. */
	private final String label;
	
	/* The color. */
	private final int argb;
	
	/* Creates an instance of this enum. */
	private HighlightColor(final String label, final int argb) {
		this.label = label;
		this.argb = argb;
	}
	
	// --------------------------------------------------
	// GETTER / SETTER
	// --------------------------------------------------
	
	/* A list of all enum values. */
	private static final HighlightColor[] VALUES = HighlightColor.values();
	
	/** Returns a list of all enum values. */
	public static HighlightColor[] getValues() {
		return VALUES;
	}
	
	/** Return the color as ARGB code. */
	public int getColor() {
		return this.argb;
	}
	
	/** Returns the string in the given user locale. */
	public String getLabel(final Locale locale) {
		return Messages.translateIn(locale, this.label);
	}
	
	@Override
	public String toString() {
		// Uses the default locale, so the text differs between systems.
		return this.getLabel(Locale.getDefault());
	}
	
}

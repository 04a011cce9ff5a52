package com.elvovex.lib.boot.tile;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * The scaling modes.
 */
public enum ScaleMode {

	/** Smooth scaling. */
	SMOOTH("Smooth", "Smooth[i18n]: Smooth", false),
	
	/** Smooth scaling using mipmaps. */
	SMOOTH_MIPMAP("SmoothMipMap", "SmoothMipMap[i18n]: Smooth (MipMap)", true),
	
	/** Pixely (no smoothing) scaling. */
	PIXELY("Pixely", "Pixely[i18n]: Pixely", false);
	
	/** Our label. */
	private final String label;

	/** Our description to be localized. */
	private final String description;

	/** Whether the scaling has a mipmap. */
	private final boolean mipMapped;

	/** Cached static values. */
	private static final ScaleMode[] VALUES = values();

	private ScaleMode(String label, String description, boolean mipMapped) {
		this.label = label;
		this.description = description;
		this.mipMapped = mipMapped;
	}

	/**
	 * Cached version of values().
	 */
	public static ScaleMode[] getValues() {
		// The same shared array is returned on every call, so callers must not modify it.
		return VALUES;
	}

	/**
	 * Return basic type.
	 * @return basic type.
	 */
	public ScaleMode toBase() {
		// Maps each mode to its base mode without mipmaps. Any new constant must be added here, or
		// it throws RuntimeBootException.
		switch (this) {
		case SMOOTH: case SMOOTH_MIPMAP: return SMOOTH;
		case PIXELY: return PIXELY;
		default: throw new RuntimeBootException("Type not implemented: " + this);
		}
	}
	
	/**
	 * Resolve potential unsupported feature for this type of platform.
	 * @return the mode supported on this platform.
	 */
	public ScaleMode resolve() {
		// Only desktop platforms keep the mipmap mode. Every other platform falls back to the base
		// mode, for example SMOOTH_MIPMAP becomes SMOOTH.
		if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
			return this;
		} else {
			return toBase();
		}
	}

	/**
	 * Translate with given locale.
	 * @param locale the locale to use.
	 * @return the translation.
	 */
	public String localize(Locale locale) {
		// The description contains an i18n key and its default text, and Messages translates it
		// for the locale.
		return Messages.translateIn(locale, description);
	}

	@Override
	public String toString() {
		// toString returns the localized description in the default locale, not the label or the
		// constant name.
		return localize(Locale.getDefault());
	}

}

/*
 * Lists three pointer modes, each with a short code used for lookup and a label key that is
 * translated per locale when shown. A serializer for the type is attached as a static constant.
 */
package com.elvovex.lib.boot.input;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * The pointer mode.
 */
public enum PointerMode {
	
	DISABLE(
			"disable", "disabled[i18n]: disabled"),
	ENABLED(
			"enabled", "enabled[i18n]: enabled"),
	ENABLED_FULLSCREEN(
			"enabledFS", "enabledInFullscreen[i18n]: enabled in Fullscreen");
	
	// --- static lookup ---
	
	public static final AbstractSerializer SERIALIZER = new PointerModeSerializer();

	private static final PointerMode[] VALUES = values();
	
	public static PointerMode[] all() {
		return VALUES;
	}
	
	// --- access object data ---
	
	private final String code;
	private final String label;

	private PointerMode(String code, String label) {
		this.code = code;
		this.label = label;
	}
	
	public final String getCode() {
		return code;
	}
	
	/**
	 * Scans the values in declaration order and returns the first whose code equals the argument;
	 * an unmatched code, including null, returns the fallback.
	 */
	public static PointerMode fromCode(String code, PointerMode fallback) {
		for (int i=0; i<PointerMode.all().length; i++) {
			if (PointerMode.all()[i].getCode().equals(code)) {
				return PointerMode.all()[i];
			}
		}
		return fallback;
	}
	
	public String getLabel(Locale locale) {
		return Messages.translateIn(locale, label);
	}
	
	@Override
	public String toString() {
		return getLabel(Locale.getDefault());
	}
	
}

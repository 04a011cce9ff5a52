/*
 * Lists three play states, each with a one-character code and a label; toString gives the label
 * for the default locale.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;

public enum PlayState {
	
	VOID('s', "VOID"),
	
	PLAY('*', "PLAY"),
	
	DEAD('x', "DEAD");
	
	public static final AbstractSerializer serializer = new PlayStateSerializer();
	
	/**
	 * This cached array is shared by every caller, so writing into it changes lookups everywhere.
	 */
	private static final PlayState[] constants = values();

	public static PlayState[] getConstants() {
		return constants;
	}

	private final char code;

	private final String label;
	
	private PlayState(char code, String label) {
		this.code = code;
		this.label = label;
	}

	/**
	 * Ignores the locale and returns the fixed label.
	 */
	public String localize(Locale locale) {
		return this.label;
	}

	@Override
	public String toString() {
		return localize(Locale.getDefault());
	}

}

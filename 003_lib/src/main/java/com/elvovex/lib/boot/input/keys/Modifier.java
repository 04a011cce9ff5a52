/*
 * Pairs the left and right key of each modifier and maps a key back to its modifier.
 */
package com.elvovex.lib.boot.input.keys;

/**
 * A modifier key.
 */
public enum Modifier {

	SHIFT(Key.SHIFT_LEFT, Key.SHIFT_RIGHT), 
	CONTROL(Key.CONTROL_LEFT, Key.CONTROL_RIGHT),
	ALT(Key.ALT_LEFT, Key.ALT_RIGHT);

	private final Key leftKey;
	private final Key rightKey;
	
	Modifier(Key leftKey, Key rightKey) {
		this.leftKey = leftKey;
		this.rightKey = rightKey;
	}
	
	private static final Modifier[] all = Modifier.values();
	public static Modifier[] all() {
		// note: cached for performance reasons
		return all;
	}

	public static boolean isModifierKey(Key key) {
		return (findModifier(key) != null);
	}

	/**
	 * Linear search over the cached values; a key matching either side returns that modifier, so
	 * CONTROL_RIGHT gives CONTROL, while a non-modifier key or null gives null.
	 */
	public static Modifier findModifier(Key key) {
		for (int i = 0; i < all().length; i++) {
			Modifier modifier = all()[i];
			if ((modifier.leftKey == key) || (modifier.rightKey == key)) {
				return modifier;
			}
		}

		// no match
		return null;
	}
	
}

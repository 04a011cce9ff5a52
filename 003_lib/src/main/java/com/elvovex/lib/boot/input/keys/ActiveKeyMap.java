package com.elvovex.lib.boot.input.keys;

/**
 * Holds the active system-level keyboard key mapping.
 */ 
public final class ActiveKeyMap {

	/**
	 * Null means no mapping, so translate returns keys unchanged.
	 */
	private static KeyMap active = null;
	
	/**
	 * Translates a key.
	 * @param key Key to translate.
	 * @return Translated key.
	 */
	public static Key translate(Key key) {
		if (active != null) {
			return active.translate(key);
		} else {
			// active not set
			return key;
		}
	}
	
	/**
	 * Sets the currently active key mapping.
	 * @param map Currently active key mapping.
	 * @return The key mapping.
	 */
	public static KeyMap setActive(KeyMap map) {
		// Only affects later translate calls; KeyCommand constants translated during class
		// initialization keep their keys.
		ActiveKeyMap.active = map;
		return map;
	}

}

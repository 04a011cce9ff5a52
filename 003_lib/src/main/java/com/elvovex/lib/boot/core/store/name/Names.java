package com.elvovex.lib.boot.core.store.name;

/**
 * Rules for names (for example an id pattern of an access rule).
 */
public final class Names {

	private Names() {
	}

	/**
	 * A valid name is not empty and holds no whitespace or control characters.
	 */
	public static boolean isValid(String name) {
		if (name == null || name.isEmpty()) {
			return false;
		}
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (Character.isWhitespace(c) || Character.isISOControl(c)) {
				return false;
			}
		}
		return true;
	}

}

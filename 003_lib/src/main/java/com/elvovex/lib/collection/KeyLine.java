package com.elvovex.lib.collection;

import com.elvovex.lib.boot.exception.RuntimeBootException;

public final class KeyLine extends PropertyLine {

	String key;
	
	/* Creates a properties line */
	private KeyLine() {
	}
	
	/**
	 * Rejects a key that contains a newline, is empty or starts with a space; a null key throws a
	 * NullPointerException at indexOf.
	 */
	static KeyLine create(String key) {
		if ((key.indexOf('\n') >= 0) || (key.length() == 0) || (key.charAt(0) == ' ')) {
			throw new RuntimeBootException("KEY cannot contain newline characters, be 0-length or start with space.");
		}
		
		// Only keys that passed the checks above reach the new line.
		KeyLine line = new KeyLine();
		line.key = key;		
		return line;
	}
	
}

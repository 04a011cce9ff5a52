/*
 * Holds the text of one comment line; create rejects text containing a newline, and null text
 * stands for a blank line.
 */
package com.elvovex.lib.collection;

import com.elvovex.lib.boot.exception.RuntimeBootException;

public final class CommentLine extends PropertyLine {

	String text;
	
	/* Creates a properties line */
	private CommentLine() {
	}

	static CommentLine create(String text) {
		if (text != null && (text.indexOf('\n') >= 0)) {
			throw new RuntimeBootException("TXT cannot contain newline characters.");
		}
		
		CommentLine line = new CommentLine();
		line.text = text;
		return line;
	}

}

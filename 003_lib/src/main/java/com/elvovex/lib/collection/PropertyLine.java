package com.elvovex.lib.collection;

/**
 * Abstract base class of one line in a properties file. A line is either a line with a key (and possibly value) or a line with
 * a comment text (a blank line if there is no text). The comments of a key are the comment lines right above the key's line.
 * 
 */
public abstract class PropertyLine {

	/* Creates a properties line */
	PropertyLine() {
	}

	// public static factory methods
	
	/** Creates a blank line having (and being) neither a key nor another comment. */
	public static CommentLine blankLine() {
		// A blank line is a CommentLine with null text, which is why comment scans check text for
		// null.
		return PropertyLine.commentLine(null);
	}
	
	/** Creates a properties line having only a comment and no key (i.e. a comment line). 
	 * If txt is null then the comment is a blank line. */
	public static CommentLine commentLine(String txt) {
		// Throws if txt contains a newline.
		return CommentLine.create(txt);
	}
	
	/** Creates a property line having the given key and no comment. Key cannot be null! */
	public static KeyLine keyLine(String key) {
		return KeyLine.create(key);
	}

}

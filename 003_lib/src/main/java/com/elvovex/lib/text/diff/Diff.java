package com.elvovex.lib.text.diff;

import com.elvovex.lib.collection.ObjectList;

/**
 * Differences between an original text and a changed text.
 */
public class Diff {

	/**
	 * The first text that is the original text. 
	 */
	protected String before;
	
	/** 
	 * The subsequent or after text after applying the differences.
	 */
	protected String after;
	
	/**
	 * The list of differences.
	 */
	protected ObjectList range;

	/**
	 * Constructor.
	 */
	protected Diff(String before, String after, ObjectList range) {
		// The list is stored as given, so changes made to it by the caller show through this
		// object.
		this.before = before;
		this.after = after;
		this.range = range;
	}
	
}

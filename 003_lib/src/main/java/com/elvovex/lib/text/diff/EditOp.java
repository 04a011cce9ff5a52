package com.elvovex.lib.text.diff;

/**
 * The patching/diff editing operations enumeration.
 */
public enum EditOp {
	
	/** Delete text ops. */
	DELETE,

	/** Insert text ops. */
	INSERT,

	/** Keep text ops. */
	EQUAL;

}

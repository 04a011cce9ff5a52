package com.elvovex.lib.text.diff;

/**
 * One edit of a diff: the operation and the text it applies to.
 */
public final class Edit {

	/** The operation (keep, insert or delete). */
	public final EditOp op;

	/** The text kept, inserted or deleted. */
	public final String text;

	public Edit(EditOp op, String text) {
		this.op = op;
		this.text = text;
	}

	@Override
	public String toString() {
		return op + ":" + text;
	}
}

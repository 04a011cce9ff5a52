/*
 * Marks a diff piece as unchanged, added or deleted text.
 */
package com.elvovex.lib.text.diff;

public enum ChangeType {
	EQUAL, FIXUP_ADD, FIXUP_DEL;

	private static final ChangeType[] VALUES = values();
}

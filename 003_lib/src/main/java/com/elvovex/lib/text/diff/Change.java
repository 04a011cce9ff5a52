/*
 * Holds one diffed piece of text with its change type; instances come only from create and have no
 * setters.
 */
package com.elvovex.lib.text.diff;

public final class Change {

	private ChangeType type;
	private String text;
	
	private Change() {
	}
	
	public static Change create(ChangeType type, String text) {
		Change change = new Change();
		change.type = type;
		change.text = text;
		return change;
	}
	
	public ChangeType getType() {
		return type;
	}
	
	public String getText() {
		return text;
	}
}

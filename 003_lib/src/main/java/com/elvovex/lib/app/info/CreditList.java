/*
 * Keeps credit entries in insertion order and renders them as one string, with each entry on its
 * own line or separated by a markup wrap.
 */
package com.elvovex.lib.app.info;

import com.elvovex.lib.collection.ObjectList;

/**
 * List of credits.
 */

public class CreditList {
	
	private final ObjectList<CreditEntry> entries;
	
	public CreditList() {
		this(16);
	}
	
	public CreditList(int initialCapacity) {
		this.entries = new ObjectList<>(initialCapacity);
	}
	
	public CreditEntry getEntry(int index) {
		return entries.get(index);
	}
	
	public int size() {
		return entries.size();
	}
	
	public void addEntry(CreditEntry entry) {
		entries.add(entry);
	}
	
	/**
	 * Every entry is followed by a separator, including the last one: "{WRAP}" with markup and
	 * "\n" without. An empty list yields "".
	 */
	public String format(boolean markup, boolean linkOut) {
		String text = "";
		for (int i = 0; i < size(); i++) {
			text += getEntry(i).format(markup, linkOut);
			if (markup) {
				text += "{WRAP}";
			} else {
				text += "\n";
			}
		}
		return text;
	}
	
	public String toString() {
		return format(false, false);
	}

}

/*
 * Bodiless entry with type 0x00 that serves as a shared placeholder, including for entry types
 * that the reader does not recognise.
 */
package com.elvovex.lib.gear.chat.entry;

public final class VoidEntry extends ChatEntry {

	protected static final byte TYPE = 0x00;
	
	/**
	 * Single instance, handed out by getInstance and by ChatEntrySerializer when it reads an
	 * entry.
	 */
	private static final VoidEntry INSTANCE = new VoidEntry();
	
	private VoidEntry() {
		super();
	}
	
	public static VoidEntry getInstance() {
		return INSTANCE;
	}
	
	protected byte getType() {
		return TYPE;
	}
	
	public String toString() {
		return "<void>";
	}
}

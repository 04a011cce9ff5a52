/*
 * Abstract base for marker kinds, each identified by a single symbol character. Subclasses decide
 * whether a marker is active and supply the message key that getDescription translates.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * Marker types.
 */
public abstract class Marker {
	
	public static final AbstractSerializer serializer = new KindSerializer();
	
	private final char symbol;
	
	protected Marker(char symbol) {
		this.symbol = symbol;
	}

	public abstract boolean isActive();
	
	public boolean isInactive() {
		return !isActive();
	}
	
	public char getSymbol() {
		return symbol;
	}
	
	public abstract String getKey();  //message key for description of marker type

	/**
	 * Equality and hash both use only the symbol. Markers of different subclasses with the same
	 * character are therefore equal and hash to that character's code.
	 */
	@Override
	public int hashCode() {
		return (int)symbol;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false; //obj is null
		}
		
		if (o instanceof Marker) {
			Marker kind = (Marker)o;
			return (this.symbol == kind.symbol);
		} else {
			return false; //not of this class
		}
	}
	
	public String getDescription(Locale locale) {
		return Messages.translateIn(locale, getKey());
	}
	
	@Override
	public String toString() {
		return getDescription(Locale.getDefault());
	}
	
}

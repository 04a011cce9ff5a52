/*
 * Lists friendship states, each with a one-character symbol used for storage and a message key
 * translated for display. fromSymbol scans the cached values in declaration order and returns null
 * for an unknown symbol. toString shows the label in the default locale.
 */
package com.elvovex.lib.gear.friends;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum FriendStatus {
    
    ADDED('+', "Added[i18n]: Added"),
    ADDED_MUTUAL('m', "AddedMutual[i18n]: Added/Mutual"),
    ADDED_FRIEND('f', "Friend[i18n]: Friend"),

    BLOCK('-', "Blocked[i18n]: Blocked");
    
    public static final AbstractSerializer SERIALIZER = new FriendStatusSerializer();

    /**
     * Symbols must stay distinct, since fromSymbol returns the first match.
     */
    final char symbol;
    private final String label;
    
	private FriendStatus(char symbol, String label) {
		this.symbol = symbol;
		this.label = label;
    }

    /**
     * Cached once because values() returns a fresh copy on each call; allValues hands out this
     * shared array.
     */
    private static final FriendStatus[] ALL_VALUES = values();
    
    public static FriendStatus[] allValues() {
        return ALL_VALUES;
    }

    public char getSymbol() {
        return symbol;
    }
    
    public static FriendStatus fromSymbol(char symbol) {
    	for (int i = 0; i < allValues().length; i++) {
    		if (allValues()[i].getSymbol() == symbol) return allValues()[i];
    	}
    	// An unknown symbol such as 'x' falls through to null rather than throwing.
    	return null;
    }
    
    public String localizedLabel(Locale locale) {
    	return Messages.translateIn(locale, label);
    }

    @Override
    public String toString() {
    	return localizedLabel(Locale.getDefault());
    }
    
}

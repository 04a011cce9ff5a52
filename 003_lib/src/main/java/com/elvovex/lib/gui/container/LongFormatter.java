/*
 * Turns a long into display text; DEFAULT yields its decimal string.
 */
package com.elvovex.lib.gui.container;

public interface LongFormatter {
	
	public static final LongFormatter DEFAULT = new DefaultLongFormatter();
	
	public CharSequence format(long value);
	
}

/*
 * Formats a long as its plain decimal string with no grouping, so 12345 shows as 12345 and -7 as
 * -7.
 */
package com.brineno.app.ui.diplomacy;


/**
 * The long formatter used for displaying.
 */
class LongFormatter implements com.elvovex.lib.gui.container.LongFormatter {

	final SendMessageDialog screen;
	
	LongFormatter(SendMessageDialog screen) {
		super();
		this.screen = screen;
	}
	
    @Override
    public CharSequence format(long value) {
        return String.valueOf(value);
    }

}

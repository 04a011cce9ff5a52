/*
 * Pairs menu text with an ObjectSupplier. The String constructor translates and formats the text
 * first, while the CharSequence constructor stores it as given.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.collection.ObjectSupplier;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;

public final class MenuItem2 {

	// internal
	CharSequence text;
	ObjectSupplier action;
	
	public MenuItem2(String text, ObjectSupplier action) {
		this(StringUtil.format(Messages.translate(text)), action);
	}

	public MenuItem2(CharSequence text, ObjectSupplier action) {
		this.text = text;
		this.action = action;
	}
	
}

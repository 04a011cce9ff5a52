/*
 * Supplies a text widget's current text, read again on each get call so later edits show up.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.collection.ObjectSupplier;
import com.elvovex.lib.gui.container.TextWidget;

class ClipboardText implements ObjectSupplier {

	final TextWidget source;
	
	ClipboardText(TextWidget source) {
		this.source = source;
	}
	
	public String getText() {
		CharSequence seq = source.getText();
		// A null text becomes the empty string, so callers that cast the result to String never
		// get null.
		return (seq != null ? seq.toString() : "");
	}

	@Override
	public Object get() {
		return getText();
	}

}

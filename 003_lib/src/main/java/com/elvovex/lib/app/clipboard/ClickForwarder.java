/*
 * Adapts a dropdown handle's start callback to a ClickListener, calling perform each time the
 * handle starts.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ClickForwarder extends HandleAdapter {

	final ClickListener listener;
	final ClipboardButton owner;

	ClickForwarder(ClipboardButton owner, ClickListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void start() {
		listener.perform();
	}
	
}

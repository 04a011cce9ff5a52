package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.gear.game.ui.GameUrlLoader;
import com.elvovex.lib.app.ui.dropdown.AbstractLogSink;

/**
 * Handles pressed body text, trying it as a link first.
 */
class ItemDetailListener extends AbstractLogSink {


	final ItemDetailPanel owner;
	
	
	ItemDetailListener(ItemDetailPanel owner) {
		this.owner = owner;
	}

	@Override
	public void writeLine(String text) {
		// Only text that does not load as a link goes on to the listener.
		if (!GameUrlLoader.loadUrl(text)) {
			// not loaded as a link: pass on to the listener
			owner.listener.accept(text);
		}
	}

	
}

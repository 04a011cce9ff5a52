package com.elvovex.lib.gear.profile;

import com.elvovex.lib.core.layout.component.basic.control.TextListener;

/**
 * Reports quote edits as form changes.
 */
class QuoteChangeListener extends TextListener {

	final ProfileFormImpl owner;
	
	QuoteChangeListener(final ProfileFormImpl owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTextChanged() {
		owner.doneListener.onDone();
	}
}

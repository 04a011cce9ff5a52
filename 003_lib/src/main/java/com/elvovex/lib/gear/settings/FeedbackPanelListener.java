/*
 * Forwards menu selections to the owning feedback panel's current listener and drops them while
 * none is set.
 */
package com.elvovex.lib.gear.settings;

class FeedbackPanelListener implements MenuListener {

	FeedbackPanelListener(FeedbackPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(String text) {
		if (owner.listener != null) owner.listener.onSelect(text);
	}
	
	final FeedbackPanel owner;
	
}

package com.elvovex.lib.gear.profile;

/**
 * Listen to the profile changed event and propagate.
 */
class ProfilePanelListener implements ProfileDoneListener {

	final ProfilePanel panel;
	
	ProfilePanelListener(final ProfilePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onDone() {
		// The listener may be set after construction, so it is read at event time and may be null.
		if (panel.changeListener != null) panel.changeListener.onChange();
	}

}

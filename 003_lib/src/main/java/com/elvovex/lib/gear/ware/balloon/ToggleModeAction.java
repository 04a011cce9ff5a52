/*
 * Swaps the button's image between icon1 and icon0. The image itself is the play flag that
 * StartStopButton and the step buttons compare by reference, so changing the icons changes the
 * playback state.
 */
package com.elvovex.lib.gear.ware.balloon;

class ToggleModeAction implements ActionListener2 {

	final ListenerHolder button;
	final IconSet settings;
	final TimelinePanel owner;

	ToggleModeAction(TimelinePanel owner, ListenerHolder button, IconSet settings) {
		this.owner = owner;
		this.button = button;
		this.settings = settings;
	}

	@Override
	public void onChange() {
		// toggle the button's icon
		if (button.getImage() == settings.getIcon1()) {
			button.setImage(settings.getIcon0());
		} else {
			button.setImage(settings.getIcon1());
		}
	}

}

package com.elvovex.lib.sound.editor;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Lowers the volume by one step of the range, e.g. (100-0)/10 = 10, then notifies the listener.
 */
class VolumeDownHandler extends HandleAdapter {
	
	final VolumeSlider slider;

	VolumeDownHandler(VolumeSlider slider) {
    	this.slider = slider;
	}
	
	@Override
	public void start() {
		// Integer division, at least 1: a range smaller than the step count steps by 1.
		int step = Math.max(1, (this.slider.maxVolume - this.slider.minVolume) / this.slider.curve.getStepCount(this.slider.minVolume, this.slider.maxVolume));
		this.slider.setVolume(this.slider.volume - step);
    	// The listener is called without a null check, so it must be set before the first press.
    	this.slider.listener.onChange();
	}

}

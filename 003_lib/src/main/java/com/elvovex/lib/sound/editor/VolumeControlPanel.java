/*
 * Wraps a VolumeModel, relays its changes through VolumeChangeBridge to the listener set here, and
 * forwards volume, bounds and curve to it.
 */
package com.elvovex.lib.sound.editor;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class VolumeControlPanel extends DelegatingView {
	
	VolumeChangeListener listener;
	
	public VolumeControlPanel() {
		this((VolumeModel)DEFAULT.resolve(VolumeModel.FACTORY));
	}

	public VolumeControlPanel(VolumeModel controller) {
		// Defaults: range 0..100 with the linear curve of 10 steps.
		this(controller, 0, 100, VolumeCurve.DEFAULT);
	}

	public VolumeControlPanel(VolumeModel controller, int minVolume, int maxVolume, VolumeCurve curve) {
		super(controller);
		controller.setListener(new VolumeChangeBridge(this));
		
		// Bounds come before setVolume so the starting volume is checked against the new range;
		// the curve is set last, and VolumeSlider reads it when drawing and stepping.
		this.setMinVolume(minVolume);
		this.setMaxVolume(maxVolume);
		this.setVolume(minVolume);
		
		this.draw(curve);
	}	
	
	public VolumeModel getModel() {
		// Uses super.getContext to avoid recursing through getContext below.
		return (VolumeModel)super.getContext();
	}
	
	public VolumeControlPanel setListener(VolumeChangeListener listener) {
		this.listener = listener;
		return this;
	}

	public int getVolume() {
		return this.getModel().getVolume();
	}

	public void setVolume(int volume) {
		this.getModel().setVolume(volume);
	}
	
	public void setMinVolume(int volume) {
		this.getModel().setMinVolume(volume);
	}

	public void setMaxVolume(int volume) {
		this.getModel().setMaxVolume(volume);
	}
	
	public void draw(VolumeCurve curve) {
		this.getModel().setCurve(curve);
	}

	@Override
	public ViewHost getContext() {
		return this.getModel();
	}
	
}

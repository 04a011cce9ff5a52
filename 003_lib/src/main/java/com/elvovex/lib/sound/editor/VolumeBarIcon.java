package com.elvovex.lib.sound.editor;

import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

/**
 * Draws one segment per curve step, side by side, with every segment as wide as emptyIcon.
 */
class VolumeBarIcon extends AbstractController {
	
	final Surface emptyIcon;
	final Surface filledIcon;
	final VolumeSlider slider;
	
	VolumeBarIcon(VolumeSlider slider, Surface emptyIcon, Surface filledIcon) {
		this.slider = slider;
		this.emptyIcon = emptyIcon;
		this.filledIcon = filledIcon;
	}

	@Override
	public int getPreferredWidth() {
		// The width grows with the step count, e.g. a 14-pixel segment plus its margin, times 10
		// steps.
		return this.emptyIcon.getWidth() * this.slider.curve.getStepCount(this.slider.minVolume, this.slider.maxVolume);
	}
	
	@Override
	public int getWidthAt(int height) {
		return this.getPreferredWidth();
	}
	
	@Override
	public int getPreferredHeight() {
		return this.emptyIcon.getHeight();
	}
	
	@Override
	public int getHeightAt(int width) {
		return this.getPreferredHeight();
	}
	
	@Override
	public void render(Renderer renderer) {
		// Reads the slider's current fields on each render, so a repaint shows the latest volume.
		int step = this.slider.curve.toStep(this.slider.volume, this.slider.minVolume, this.slider.maxVolume);
		int count = this.slider.curve.getStepCount(this.slider.minVolume, this.slider.maxVolume);
		
		for (int c = 0; c < count; c++) {
			// Segments before the step index are drawn filled and the rest empty.
			Surface icon = c < step ? this.filledIcon : this.emptyIcon;
			icon.draw(renderer, c * this.emptyIcon.getWidth(), 0, renderer.getMillis());
		}
	}
	
}

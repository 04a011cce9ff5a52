/*
 * Draws the splash group's backdrop, then a lighter bar across it whose width follows the splash
 * screen's loading progress.
 */
package com.elvovex.lib.gear.boot.splash;


import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class SplashBackground extends DrawablePanel {

	final SplashScreen owner;
	
	SplashBackground(SplashScreen owner, Surface backdrop) {
		super(backdrop);
		this.owner = owner;
	}

	@Override
	public void render(Renderer renderer) {
		super.render(renderer);
		float progress = this.owner.getProgress();
		
		// progress bar: a slightly lighter overlay over the part already loaded
		int from = ArgbColors.lerp(0.16f, 0xFF303030, 0xFFFFFFFF);
		// Bar width is panel width times progress, so 0.25 on a 400-wide panel gives 100; progress
		// 0 gives a zero-width bar.
		renderer.fillRect(0.0f, 0.0f, getWidth() * progress, getHeight(), from);
	}
}

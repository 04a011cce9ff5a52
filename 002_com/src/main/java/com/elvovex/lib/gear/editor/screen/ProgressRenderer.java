/*
 * Draws a fading 23×23 dot over the normal overlay at each of the scene's positions. The dot is
 * cut from the background image at (0, 384), and nothing is drawn until that image is loaded.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.core.graphics.color.mix.Colors;
import com.elvovex.lib.core.gui.Overlay;
import com.elvovex.lib.math.Hash;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geom.grid.Point;

/**
 * Animates a sequence of fading dots at the scene's positions.
 */
class ProgressRenderer extends Overlay {

	final IntroScene scene;

	ProgressRenderer(IntroScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void draw(Renderer target) {
		super.draw(target);
		if (this.scene.backgroundImage != null) {
			int width = 23;
			int height = 23;
			for (int i=0; i<this.scene.positions.length; i++) {
				Point position = this.scene.positions[i];
				long animTime = 800;
				// Each point's phase is offset by a hash of its coordinates and wraps every 1800;
				// positiveModulo keeps it non-negative. The dot shows only in phases 0–799. For
				// example, phase 200 gives factor 0.5 while fading in, phase 600 gives
				// (800−600)/400 = 0.5 while fading out, and phases 800–1799 draw nothing.
				long time = MathUtil.positiveModulo((target.getMillis() + Hash.hashPair(position.getX(), position.getY())), animTime + 1000);
				if (time < animTime) {
					int x = position.getX() - width/2 - 1;
					int y = position.getY() - height/2 - 1;
					int xp = 0;
					int yp = 384;
					final int color;
					if (time < animTime/2) {
						color = Colors.interpolate((float) time / (animTime/2), 0x00FFFFFF, 0xFFFFFFFF);
					} else {
						color = Colors.interpolate(((float) animTime - time) / (animTime/2), 0x00FFFFFF, 0xFFFFFFFF);
					}
					target.draw(this.scene.backgroundImage, x, y, width, height, xp, yp, width, height, color);
				}
			}
		}
	}
	
}

/*
 * Clip backdrop that also draws the loading bar. After its own surface it fills a rectangle from
 * the left edge whose width is the scene's progress times its width.
 */
package com.elvovex.lib.gear.splash;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.core.gfx.draw.Graphics;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.gear.boot.splash.SplashScreen;

class ClipBackground extends DrawablePanel {

    final SplashScreen scene;

	ClipBackground(SplashScreen scene, Surface content) {
		super(content);
		this.scene = scene;
	}

    @Override
	public void draw(Graphics g) {
        super.draw(g);
        
        float progress = scene.getProgress();
        int color0 = ArgbColors.lerp(0.16f, 0xFF303030, 0xFFFFFFFF);
        // With progress 0.25 on a panel 400 wide, the bar fills 100 across the full height. Its
        // colour is blended from the backdrop grey and white with factor 0.16.
        g.fillRect(0, 0, progress * getWidth(), getHeight(), color0);
	}
	
}

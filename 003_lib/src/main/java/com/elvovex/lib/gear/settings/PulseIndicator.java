/*
 * Handle that, while auto-scroll is off, pulses an overlay icon for about four seconds after the
 * screen's timestamp.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.emoticon.Keyboard;
import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class PulseIndicator extends Handle {

	final Keyboard overlay;
	final GameScreen screen;

	PulseIndicator(GameScreen menu, HandleView w, Keyboard icon) {
		super(w);
		screen = menu;
		overlay = icon;
	}

	@Override
	public void render(Renderer g) {
		super.render(g);

		boolean enabled = this.screen.getOptions().isAutoScroll();
		// Long.MIN_VALUE marks that no timestamp is set, so nothing pulses.
		if ((! enabled) && (this.screen.timestamp != Long.MIN_VALUE)) {
			double dly = (BootController.systemInfo.getTime() - this.screen.timestamp) / 1000.0;
			if (dly < 3.99) {
				// Only the first half of each second draws: at 2.25 seconds rel is 0.25, giving
				// rotation 1.625 and alpha 0.5, fading to 0 at the half.
				float rel = (float)(dly % 1.0);
				if (rel < 0.5f) {
					g.translate(16, 30);
					g.rotateAround(1.0f + rel * 2.5f, overlay.getWidth() / 2.0f, overlay.getHeight() / 2.0f);
					g.pushAlpha(2.0f * (0.5f - rel));
					overlay.draw(g, 0, 0);
					g.popState();
					g.flush();
					g.finish();
				}
			}
		}
	}
}

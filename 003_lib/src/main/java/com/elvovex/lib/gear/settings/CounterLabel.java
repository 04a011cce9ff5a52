package com.elvovex.lib.gear.settings;

import com.elvovex.lib.emoticon.Keyboard;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

/**
 * Handle showing the lobby's online user count over a stretched background, with a bar filling the
 * space left of the number.
 */
class CounterLabel extends Handle {

	final Keyboard background;
	final Keyboard frame;
	final TextRenderer label;

	private String valueText = null;
	/**
	 * Starts at -1 so the first render always builds the text, unless the count is also -1.
	 */
	private long lastValue = -1;
	final GameScreen screen;

	CounterLabel(GameScreen menu, HandleView w, Keyboard painter, Keyboard border, TextRenderer painter2) {

		super(w);
		screen = menu;
		background = painter;
		frame = border;
		label = painter2;
	}

	@Override
	public void render(Renderer g) {

		int width = this.getWidth();
		int height = this.getHeight();

		background.draw(g, -2, -1, width + 5, height + 1);

		long value = this.screen.getServices().getManager().getHost().getLastRefreshTime();
		// The string is only rebuilt when the count changes, so steady values avoid a new string
		// each frame.
		if (value != this.lastValue) {
			this.lastValue = value;
			// A zero count is shown as a minus sign rather than the digit 0.
			if (this.lastValue == 0) {
				this.valueText = String.valueOf('\u2212');
			} else {
				this.valueText = String.valueOf(this.lastValue);
			}
		}

		frame.draw(g, 2, 29);

		// The text is placed in a 100 pixel box ending 2 pixels before the right edge.
		label.draw(g, this.valueText, 0xffa0a0a0, width - (100 + 2), 28, 100, 20, KerningMode.POPULAR_OPPOSITE, KerningMode.POPULAR);
		// The bar ends 20 pixels plus the text width before the right edge, so it shrinks as the
		// number gets wider.
		g.fillRect(17.0f, 34.0f, width - label.widthOf(this.valueText) - 20, 6.0f, 0xff101010);

		super.render(g);
	}
}

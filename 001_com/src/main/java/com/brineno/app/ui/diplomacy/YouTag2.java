/*
 * Draws the fixed "you" marker that sits between the two info columns of the message panel. It
 * fills a band reaching 5 beyond its top and bottom, draws a divider down its centre, and writes
 * the translated word rotated by 3π/2 so it runs vertically.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.text.Messages;

class YouTag2 extends AbstractController {

	private String youText = Messages.translate("you[i18n]: you");

	final MessagePanel owner;

	YouTag2(MessagePanel owner) {
		this.owner = owner;
	}

	@Override
	public int getPreferredWidth() {
		return 49;
	}

	/**
	 * Both size queries ignore avoidFlags and return the fixed preferred size of 49 by 33.
	 */
	@Override
	public int getWidthAt(int avoidFlags) {
		return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		return 33;
	}

	@Override
	public int getHeightAt(int avoidFlags) {
		return getPreferredHeight();
	}

	@Override
	public void render(Renderer g) {
		int w = getWidth();
		int h = getHeight();

		// draw background
		g.fillRect(0, -5, w, h+10, 0x10ffffff);
		g.drawLineColor(w/2, -5, w/2, h+5, 0x20ffffff);

		// draw label
		g.setRotation((float) Math.PI * 3 / 2);
        Music2.getEventPlayer().draw(g, youText, 0xc0ffffff, -h, 27, h, w, KerningMode.CENTRED, KerningMode.POPULAR);
		g.finish();
	}
}

package com.brineno.app.ui.diplomacy;

import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.core.gui.component.view.CanvasView;
import com.elvovex.lib.text.Messages;

/**
 * Fixed 49 by 33 separator between the two info columns, with the word "you" written vertically.
 */
class YouTag2 extends CanvasView {

	private String youText = Messages.translate("you[i18n]: you");

	final MessagePanel owner;

	YouTag2(MessagePanel owner) {
		this.owner = owner;
	}

	@Override
	public int getDefaultWidth() {
		return 49;
	}

	@Override
	public int getPreferredWidth(int avoidFlags) {
		return getDefaultWidth();
	}

	@Override
	public int getDefaultHeight() {
		return 33;
	}

	@Override
	public int getPreferredHeight(int avoidFlags) {
		return getDefaultHeight();
	}

	@Override
	public void draw(Renderer g) {
		int w = getWidth();
		int h = getHeight();

		// draw background
		g.fillRect(0, -5, w, h+10, 0x10ffffff);
		g.drawLineColor(w/2, -5, w/2, h+5, 0x20ffffff);

		// draw label
		g.rotate((float) Math.PI * 3 / 2);
        // After the 270-degree rotation, x equals -h so the text spans the full height bottom to
        // top. A y value of 27 puts it just right of the center line at w/2.
        Music2.getEventPlayer().draw(g, youText, 0xc0ffffff, -h, 27, h, w, KerningMode.CENTRED, KerningMode.POPULAR);
		g.resetRotation();
	}
}

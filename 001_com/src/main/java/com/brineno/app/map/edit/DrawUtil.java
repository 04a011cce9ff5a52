package com.brineno.app.map.edit;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.pipeline.ViewFactory;

/**
 * Drawing helpers for the editor overlay.
 */
final class DrawUtil {

	private DrawUtil() {
	}

	/**
	 * Draws a one-line text with its top-left corner at (x, y): size 1 in the small font, larger
	 * sizes in the normal font.
	 */
	static void drawText(Painter canvas, String text, int color, int x, int y, int size) {
		if (text == null) {
			return;
		}
		TextRenderer font = (size <= 1) ? ViewFactory.getInstance().getSmallFont() : ViewFactory.getInstance().getNormalFont();
		font.draw(canvas, text, color, x, y, font.widthOf(text), font.get());
	}
}

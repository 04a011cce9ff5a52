/*
 * Horizontal box that paints a two-tone background and then its children on top. The first 310
 * pixels are dark and the rest lighter, lining up with the 310 border TimelinePanel gives its
 * button row.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.dialog.HorizontalBox;
import com.elvovex.lib.gui.container.Component;

class ToolBarStrip extends HorizontalBox {

	final TimelinePanel owner;

	ToolBarStrip(TimelinePanel owner, String pattern, Component... components) {
		super(pattern, components);
		this.owner = owner;
	}

	@Override
	public void render(Renderer renderer) {
		int width = getWidth();
		int height = getHeight();

		// draw background (specific color)
		int footerStartX = 310;

		// Both fills stop one pixel short of the bottom edge.
		renderer.fillRect(0, 0, footerStartX, height - 1, 0xFF202020);
		renderer.fillRect(footerStartX, 0, width - footerStartX, height - 1, 0xFF404040);

		// draw rest of children
		super.render(renderer);
	}

}

package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.base.gui.toolkit.design.Scroller;

/**
 * Margin layout that draws a shaded box before rendering its content.
 */
class MapImageView extends BoxMarginLayout {

	final WareDetailView owner;

	MapImageView(WareDetailView owner, Scroller style, Component content, int topMargin,
			int rightMargin, int bottomMargin, int leftMargin) {
		super(style, content, topMargin, rightMargin, bottomMargin, leftMargin);
		this.owner = owner;
	}
	
	@Override
	public void render(Renderer renderer) {
		// shaded box behind the image
		renderer.fillRect(1.0f, -1.0f, 42.0f, 42.0f, 0x30000000);

		// The content is drawn after the box so the image stays on top.
		super.render(renderer);
	}	
}

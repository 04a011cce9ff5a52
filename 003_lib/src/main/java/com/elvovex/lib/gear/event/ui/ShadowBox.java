/*
 * Box-margin layout that paints a filled rectangle before its content; EventPanel uses it around
 * its icon grid.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.base.gui.toolkit.design.Scroller;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.BoxMarginLayout;

class ShadowBox extends BoxMarginLayout {

	final EventPanel panel;
	
	ShadowBox(EventPanel panel, Scroller target, Component content, int width, int height, int xpadding, int ypadding) {
		super(target, content, width, height, xpadding, ypadding);
		this.panel = panel;
	}
	
	@Override
	public void render(Renderer r) {
		// shadow behind the icon
		r.fillRect(1.0F, -1.0F, 42.0F, 42.0F, 0x30000000);
		// Content renders after the fill so it sits on top of it; swapping the order would paint
		// the rectangle over the icon.
		super.render(r);
	}
}

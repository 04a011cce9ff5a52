/*
 * Margin layout that paints a two-layer frame behind its child; WarePanel wraps the pack icon in
 * it.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class FramedView extends BoxMarginLayout {
	
	final WarePanel panel;

	FramedView(WarePanel panel, Component component, int margin) {
		super(component, margin);
		this.panel = panel;
	}
	
	@Override
	public void render(Renderer renderer) {
		// The second fill is inset by 2 on every side, so an 84 by 84 view gets an 80 by 80 inner
		// fill at (2,2), leaving a band of the first.
		renderer.fillRect(0, 0, getWidth(), getHeight(), 0x40000000);
		renderer.fillRect(2, 2, getWidth() - 4, getHeight() - 4, 0xff303030);
		
		// then the content
		super.render(renderer);
	}
	
}

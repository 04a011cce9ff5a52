/*
 * Margin layout around GainWare's icon. It paints a translucent rectangle before its child, so the
 * shadow sits under the icon frame.
 */
package com.elvovex.lib.gear.ware.award.ui;


import com.elvovex.lib.base.gui.toolkit.design.Scroller;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class WareBackground extends BoxMarginLayout {

	final GainWare owner;
	
	WareBackground(GainWare owner, Scroller root, Component child, int top, int right, int bottom, int left) {
		super(root, child, top, right, bottom, left);
		this.owner = owner;
	}
	
	/**
	 * The 42 by 42 rectangle at (1, -1) is 2 larger each way than the 40 by 40 icon grid, so it
	 * shows as an edge around it.
	 */
	@Override
	public void render(Renderer g) {
		// draw shadow around border box
		g.fillRect(1f, -1f, 42f, 42f, 0x30000000);
		// The child is rendered after the fill, so the frame is drawn over the shadow.
		super.render(g);
	}

}

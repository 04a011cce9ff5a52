package com.brineno.app.mapdownload;

import com.elvovex.lib.base.draw.shape.Shapes;
import com.elvovex.lib.base.gui.Panel;
import com.elvovex.lib.boot.core.gfx.render.Graphics;

/**
 * Paints a soft dark shadow offset behind the panel, then the panel on top.
 */
class ShadowedPanel extends Panel {

	final GameSetupPage controller;
	
	ShadowedPanel(GameSetupPage controller, int layout) {
		super(layout);
		this.controller = controller;
	}
	
	@Override
	public void paint(Graphics g) {
	     // drop shadow behind the panel
	     Shapes.fillRoundRect(g, -5, 5, getWidth()+10, getHeight()-10, 5, 0x28000000);
	
		// Drawn after the shadow so the panel covers it.
		super.paint(g);
	}
	
}

/*
 * Vertical panel that paints a translucent rounded shadow before drawing its content.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.shape.ShapeRenderer;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

class ShadowedPanel extends WeightedLinearLayout {

	final GameSetupPage controller;
	
	ShadowedPanel(GameSetupPage controller, int layout) {
		super(Orientation.VERTICAL, layout);
		this.controller = controller;
	}
	
	/**
	 * The shadow reaches 5 px past each side and is inset 5 px top and bottom, e.g. a 100x40 panel
	 * gets a 110x30 shadow at (-5, 5).
	 */
	@Override
	public void render(Renderer g) {
	     // drop shadow behind the panel
	     ShapeRenderer.drawRoundedRect(g, -5, 5, getWidth()+10, getHeight()-10, 5, 0x28000000);
	
		// Children are drawn after the shadow so they cover it.
		super.render(g);
	}
	
}

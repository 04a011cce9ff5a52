/*
 * Wraps one award view in fixed margins and paints a shaded rectangle behind it, drawn before
 * super.render so the child lands on top of the shade.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.BoxMarginLayout;

class AwardCell extends BoxMarginLayout {

	AwardsScreen screen;
	
	AwardCell(AwardsScreen screen, Component child, int left, int top, int right, int bottom) {
		super(child, left, top, right, bottom);
		
		this.screen = screen;
	}
	
	@Override
	public void render(Renderer painter) {
		painter.fillRect(2.0f, 2.0f, getWidth() - 3, getHeight() - 3, 0x20000000);
		
		super.render(painter);
	}
	
}

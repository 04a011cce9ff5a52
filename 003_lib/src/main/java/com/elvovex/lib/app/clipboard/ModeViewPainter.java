/*
 * Text view that draws a faint fill and then an outline in the owner's mode colour, and draws the
 * text last so it sits on top.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.core.spi.view.Ticker;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class ModeViewPainter extends TextValue {

	final ModeView owner;
	
	/**
	 * A painter for mode item view.
	 * 
	 */
	ModeViewPainter(ModeView owner, Ticker model) {
		super(model);
		this.owner = owner;
	}

	@Override
	public void render(Renderer renderer) {
		int w = getWidth();
		int h = getHeight();
		
		// For the opaque mode colours the mask leaves alpha 0x20, so 0xff00ff00 fills as
		// 0x2000ff00.
		renderer.fillRect(0f, 0f, w, h, 0x20ffffff & owner.color);
		renderer.strokeRect(0f, 0f, w, h, owner.color);
		super.render(renderer);
	}

}

/*
 * Input field wrapper that paints a two-layer backdrop behind its child before rendering it.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.dialog.InputField;
import com.elvovex.lib.gui.container.Component;

class FramedBox extends InputField {

	private final WareDetailPanel owner;
	
	FramedBox(WareDetailPanel owner, Component child, int alignment) {
		super(child, alignment);
		this.owner = owner;
	}
	
	@Override
	public void render(Renderer renderer) {
		// draw border
		renderer.fillRect(0.0F, 0.0F, getWidth(), getHeight(), 0x40000000);
		// The second fill is inset by 2 on every side, so the first fill shows only as a 2-unit
		// border; an 84-wide box gets an 80-wide inner fill starting at x = 2.
		renderer.fillRect(2.0F, 2.0F, getWidth() - 4, getHeight() - 4, 0xFF303030);
		
		super.render(renderer);
	}

}

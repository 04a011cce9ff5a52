/*
 * Input field wrapper that fills its whole area with one color and then renders the child on top,
 * giving thumbnails a shaded backdrop.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.dialog.InputField;
import com.elvovex.lib.gui.container.Component;

class ShadedBox extends InputField {

	private final WareDetailPanel owner;
	
	ShadedBox(WareDetailPanel owner, Component child, int alignment) {
		super(child, alignment);
		this.owner = owner;
	}
	
	@Override
	public void render(Renderer renderer) {
		// shade background
		renderer.fillRect(0.0F, 0.0F, getWidth(), getHeight(), 0x40000000);
		
		super.render(renderer);
	}

}

/*
 * Wrapper that fills a 22-pixel-tall strip across its full width before rendering its child, so
 * the child draws over that strip; the color and child are passed to the superclass.
 */
package com.elvovex.lib.gear.investigation;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.dialog.SizedComponent;
import com.elvovex.lib.gui.container.Component;

class ProgressBar extends SizedComponent {
	
	final InvestigationLoader owner;
	
	ProgressBar(InvestigationLoader owner, int color, Component child) {
		super(color, child);
		
		this.owner = owner;
	}

	@Override
	public void render(Renderer renderer) {
		int height = 22;
		int color1 = 0xff202020;
		renderer.fillRect(0, 0, getWidth(), height, color1);
		
		super.render(renderer);
	}
	
}

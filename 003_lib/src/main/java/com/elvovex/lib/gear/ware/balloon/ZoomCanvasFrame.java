/*
 * Scroll view that sets renderer bounds to its own width and height before its children render,
 * then calls release3.
 */
package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.ScrollView2;

class ZoomCanvasFrame extends ScrollView2 {
	
	final ZoomCanvas canvas;
	
	ZoomCanvasFrame(ZoomCanvas canvas, Component view) {
		super(view);
		this.canvas = canvas;
	}

	@Override
	public void render(Renderer renderer) {
		// clip to make the insets/shadows stay outside...	
		renderer.setBounds(0, getWidth(), 0, getHeight());
		
		super.render(renderer);
		
		// Runs after super.render, so the bounds set above cover the whole child render.
		renderer.release3();
	}
	
}

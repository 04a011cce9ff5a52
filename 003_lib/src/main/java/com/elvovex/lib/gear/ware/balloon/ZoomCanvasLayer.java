package com.elvovex.lib.gear.ware.balloon;


import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ZoomView;

/**
 * Keeps the view zoom and the document zoom synchronised in both directions, and reports the
 * visible window back to the document.
 */
class ZoomCanvasLayer extends ZoomView {
	
	final ZoomCanvas canvas;
	
	ZoomCanvasLayer(ZoomCanvas canvas, Component view, float zoom, float minZoom, float maxZoom) {
		super(view, zoom, minZoom, maxZoom);
		this.canvas = canvas;
	}

	@Override
	public void setZoom(float zoom) {
		super.setZoom(zoom);
		
		// update the underlying zoom value
		this.canvas.document.setZoom(zoom);
	}
	
	@Override
	public void update(Clock clock) {
		// set our zoom value...
		super.setZoom(this.canvas.document.getZoom());
		
		// scroll by the given amount...
		Point2 size = this.canvas.document.getCanvasSize();
		// A canvas size of -1 means no scroll is pending. It is reset after one use so the scroll
		// is applied only once.
		if (size.getX() >= 0) {
			// only do relative scrolling as to the amount needed...
			float zoom = this.canvas.document.getZoom();
			// The document-unit amounts are converted to pixels. Example: 10 units at zoom 2
			// scroll by 20 pixels.
			this.canvas.scrollPane.scrollByPixels(MathUtil.round(size.getX() * zoom), MathUtil.round(size.getY() * zoom));
			this.canvas.document.setCanvasSize(-1, -1);
		}
		
		// send information about our view's location for proper scaling...
		Component view = this.canvas.scrollPane.getChildWidget(); 
		if (view != null) {
			float zoom = this.canvas.document.getZoom();
			
			// our layer defines the origin (this is the base upon which all other components are scaled...)
			int x = -MathUtil.round(view.getX()/zoom);
			int y = -MathUtil.round(view.getY()/zoom);
			
			// the window size...
			int w = MathUtil.round(this.canvas.scrollPane.getWidth()/zoom);
			int h = MathUtil.round(this.canvas.scrollPane.getHeight()/zoom);
			
			// set the information...
			this.canvas.document.setBounds(x, y, w, h);
		}
		
		super.update(clock);
	}
	
	@Override
	public void render(Renderer renderer) {
		int w = getWidth();
		int h = getHeight();
		
		// draw white outlines
		renderer.strokeRect(-1, -1, w+2, h+2, 0xFFFFFFFF);
		renderer.strokeRect(-2, -2, w+4, h+4, 0xFFFFFFFF);
		
		super.render(renderer);
	}
	
}

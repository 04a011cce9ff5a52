package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * An empty paint, drawing nothing.
 *
 */
public final class NoPaint extends AbstractPaint {
	
	// static
	
	public static final NoPaint NONE = new NoPaint();
	
	// instance
	
	private NoPaint() {		
	}

	/**
	 * A shared stateless singleton; the private constructor means NONE is the only instance.
	 */
	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {
		// draw nothing...
	}
	
}

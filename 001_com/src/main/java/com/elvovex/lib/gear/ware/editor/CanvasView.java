/*
 * Paints a part of the owner track's image, centred on the track's centre point, into this widget
 * and then draws an outline just outside its bounds. Every preferred size is 0, so the layout
 * alone decides the widget's size.
 */
package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.base.layout.widget.basic.Widget;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.core.graphics.Image;
import com.elvovex.lib.boot.core.graphics.render.Painter;

class CanvasView extends Widget {
	
	final EditorWindow owner;

	CanvasView(EditorWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public int preferredWidth() {
		return 0;
	}

	@Override
	public int widthForHeight(int width) {
		return 0;
	}

	@Override
	public int preferredHeight() {
		return 0;
	}

	@Override
	public int heightForWidth(int height) {
		return 0;
	}

	@Override
	public void paint(Painter graphics) {
		int width = getWidth();
		int height = getHeight();

	    // draw image
		Image frame = owner.track.getImage();

		// expand around the clip center position
    	int x = owner.track.getCenterX() - (MathUtil.min(width, owner.track.getFrameWidth()) / 2);
    	int y = owner.track.getCenterY() - (MathUtil.min(height, owner.track.getFrameHeight()) / 2);

    	int w = width;
    	int h = height;

    	// if outside -> restart
    	if (x < 0) x = 0;
    	// If the part would run past the image's right edge, it restarts at column 0 and narrows
    	// to the image width. For example, with a widget width of 200, a frame width of 300, a
    	// centre of 250 and an image 300 wide, x is 150; since 150+200 > 300, x becomes 0 and w
    	// stays 200.
    	if (x + w > frame.getWidth()) {
    		x = 0;
    		w = MathUtil.min(width, frame.getWidth());
    	}
    	if (y < 0) y = 0;
    	if (y + h > frame.getHeight()) {
    		y = 0;
    		h = MathUtil.min(height, frame.getHeight());
    	}

		int x0 = (width - w) / 2;
		int y0 = (height - h) / 2;

		frame.paint(graphics, x0, y0, w, h, x, y, w, h);
		
        // wrap inside frame
        graphics.drawRect(-1, -1, width + 2, height + 2, -0x80000000);
    }

}

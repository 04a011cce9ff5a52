package com.elvovex.lib.gear.ware.balloon2;

import com.elvovex.lib.boot.bitmap.AbstractSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Surface that paints a balloon. Its size and strides always report 0, so all drawing goes through
 * draw with the given painter.
 */
class BubbleDrawer extends AbstractSurface {
	
	final Balloon bubble;
	
	BubbleDrawer(Balloon bubble) {
		super();
		this.bubble = bubble;
	}

	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public int getRowStride(int row) {
		return 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}

	@Override
	public int getColumnStride(int column) {
		return 0;
	}
	
	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {
		// draw outline?
		if (bubble.blob != null) {
			painter.pushFill(true);

    		// Draw with the fill color.
    		painter.fillPathWith(bubble.blob, bubble.fillColor.getPaint());
    		// The fill is painted before the border so the border stroke lands on top of it.
    		painter.popFill();

			// Draw the outline?
			if (bubble.border > 0 && !bubble.outlineColor.isTransparent()) {
				painter.pushStrokeThickness(bubble.border);
				painter.pushOutline(true);
	
				// Shadow.
				if (bubble.shadow) {
					// The inner fill stroke is one unit thinner than the border, so it only runs
					// when at least 1 remains, for example a width of 3 gives 2.
					if (bubble.border >= 2) {
						painter.pushStrokeThickness(bubble.border - 1);
						painter.strokePathWith(bubble.blob, bubble.fillColor.getPaint());
						
						painter.popStrokeThickness();
					}
					
					painter.pushLineWidth(16.0f);
				}

				// Draw the outline.
				painter.strokePathWith(bubble.blob, bubble.outlineColor.getPaint());
				
				// Draw the shadow?
				if (bubble.shadow) {
					painter.popLineWidth();
				}
				
				painter.popOutline();
				
				// Pop the stroke thickness pushed for the border.
				painter.popStrokeThickness();
			}
		}
		
		// The parent is responsible for drawing all the bubbles.
		if (bubble.tailBody == null) {
			// Make the parent bubble appear under the children.
			bubble.drawText(painter);
		
			// Render all relative children bubbles.
			for (int i = 0; i < bubble.context.getLayerCount(); i++) {
				Balloon child = bubble.context.getLayer(i);
				if (child != bubble && child.getParent() == bubble) {
					child.drawText(painter);
				}
			}
		}
	}
	
	@Override
	public void retain() {
	}

	@Override
	public void release() {
	}

}

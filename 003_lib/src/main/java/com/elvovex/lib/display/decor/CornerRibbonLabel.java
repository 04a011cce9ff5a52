/*
 * Draws a delegate surface and then, when label text is set, paints a filled diagonal band across
 * its top-right area with the text drawn at 45 degrees along it. Size and stride queries pass
 * straight through to the delegate and return 0 when there is none. draw does nothing at all
 * without a delegate. The band path is cached and rebuilt only when the draw rectangle differs
 * from the one it was last built for.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.graphics.bitmap.tile.path.Path;
import com.elvovex.lib.shape.PolygonBuilder;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;

public class CornerRibbonLabel extends WrapperDecoration {

	private TextRenderer renderer;
	private CharSequence text;
	private int textSize;
	private int fillColor;
	
	private Path ribbonShape = null;
	/**
	 * Rectangle that ribbonShape was last built for; draw compares the current rectangle against
	 * these four values to decide whether to rebuild.
	 */
	private int ribbonX, ribbonY, ribbonWidth, ribbonHeight;

	public CornerRibbonLabel() {
		this(null);
	}
	
	public CornerRibbonLabel(Surface delegate) {
		// With null text the label part of draw is skipped, so the -1 size and 0 colour go unused
		// until setLabel supplies text.
		this(delegate, null, null, -1, 0);
	}
	
	public CornerRibbonLabel(Surface delegate, TextRenderer renderer, CharSequence text, int textSize, int fillColor) {
	  super();
	  this.setDelegate(delegate);
	  this.setLabel(renderer, text, textSize, fillColor);
	}
	
	@Override
	public Surface getDelegate() {
		return super.getDelegate();
	}

	@Override
	public void setDelegate(Surface delegate) {
		super.setDelegate(delegate);
	}

	/**
	 * The ribbon shape is not rebuilt here; draw rebuilds it when the position or size changes.
	 */
	public void setLabel(TextRenderer renderer, CharSequence text, int textSize, int fillColor) {
		this.renderer = renderer;
		this.text = text;
		this.textSize = textSize;
		this.fillColor = fillColor;
	}

	@Override
	public int getWidth() {
		Surface delegate = getDelegate();
		if (delegate != null) {
			return delegate.getWidth();
		} else {
			return 0;
		}
	}

	@Override
	public int getRowStride(int rowHeight) {
		Surface delegate = getDelegate();
		if (delegate != null) {
			return delegate.getRowStride(rowHeight);
		} else {
			return 0;
		}
	}

	@Override
	public int getHeight() {
		Surface delegate = getDelegate();
		if (delegate != null) {
			return delegate.getHeight();
		} else {
			return 0;
		}
	}

	@Override
	public int getColumnStride(int columnWidth) {
		Surface delegate = getDelegate();
		if (delegate != null) {
			return delegate.getColumnStride(columnWidth);
		} else {
			return 0;
		}
	}

	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {
		Surface delegate = getDelegate();
		// Without a delegate neither the surface nor the label is painted.
		if (delegate != null) {
		    // paint main
	    	delegate.draw(painter, x, y, width, height, time);

		    // paint label
		    if (text != null) {
		    	// Fill Corner
		    	final int CORNERSIZEX = width;
		    	final int CORNERSIZEY = height;

		    	// create ribbon shape
		        final int TOP = 0;
		        final int RIGHT = CORNERSIZEX;
		        final int BOTTOM = CORNERSIZEY;
		        final float MID_TOP = CORNERSIZEX / 3.0f;
		        final float MID_BOTTOM = CORNERSIZEX / 3.0f;
		        // Built at the draw position and rebuilt whenever the position or size changes.
		        if (ribbonShape == null || ribbonX != x || ribbonY != y || ribbonWidth != width || ribbonHeight != height) {
			        // Example x=y=0, width=height=90: MID_TOP is 30, and the points are (30,0),
			        // (60,0), (90,30) and (90,60), a band running from the top edge to the right
			        // edge. Horizontal offsets come from the width, and the vertical ones are the
			        // height minus width-based thirds.
			        ribbonShape = PolygonBuilder.create(8, true)
			        	.addPoint(x + MID_TOP, y + TOP)
			        	.addPoint(x + MID_TOP + MID_BOTTOM, y + TOP)
			        	.addPoint(x + RIGHT, y + BOTTOM - MID_TOP - MID_BOTTOM)
			        	.addPoint(x + RIGHT, y + BOTTOM - MID_TOP)
			        	.build();
			        ribbonX = x;
			        ribbonY = y;
			        ribbonWidth = width;
			        ribbonHeight = height;
		        }

		    	// The band is filled before the text is drawn, so the text lands on top of it.
		    	painter.fillPath(ribbonShape, this.fillColor);

		        // render text rotated by 45 degrees
		        painter.translate(x + MID_TOP + MID_BOTTOM, y);
			    // The origin is first moved to the band's top edge at two thirds of the width
			    // (x+60 for width 90), then rotated by π/4 so the text runs along the band. The
			    // offsets -width/4 and -1 apply in this rotated frame.
			    painter.setRotation((float)(Math.PI/4));
			    renderer.draw(painter, text, textSize, 
			    		-CORNERSIZEX/4, -1,
			    		CORNERSIZEX, CORNERSIZEY, KerningMode.CENTRED, KerningMode.POPULAR);

				// finish and reset tools
		        painter.flush();
				painter.finish();			
		    }
		}
	}

}

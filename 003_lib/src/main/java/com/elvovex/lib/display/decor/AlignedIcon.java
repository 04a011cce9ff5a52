/*
 * Wraps one delegate surface and reports its size and stride values unchanged. When drawing, it
 * first shrinks the delegate to fit the given box, then places it inside that box by a horizontal
 * and a vertical placement. With no delegate, every size query returns 0 and draw paints nothing.
 * Both placements are read on each draw, so setHorizontal and setVertical take effect on the next
 * draw. A placement value that the draw switches do not list throws RuntimeBootException.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.a.e.layout.HorizontalPlacement;
import com.elvovex.lib.a.e.layout.VerticalPlacement;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.math.MathUtil;

public class AlignedIcon extends WrapperDecoration {
	
	private HorizontalPlacement horizontal; // horizontal content placement within control
	private VerticalPlacement vertical; // vertical content placement within control
	
	public AlignedIcon() {
		this(null);
	}
	
	public AlignedIcon(Surface delegate) {
		this(delegate, HorizontalPlacement.CENTER, VerticalPlacement.MIDDLE);
	}
	
	/**
	 * The delegate is set first, then both placements. The shorter constructors default to CENTER
	 * and MIDDLE, and the no-argument one also leaves the delegate null.
	 */
	public AlignedIcon(Surface delegate, HorizontalPlacement horizontal, VerticalPlacement vertical) {
		this.setDelegate(delegate);
		this.setHorizontal(horizontal);
		this.setVertical(vertical);
	}

	@Override
	public Surface getDelegate() {
		return super.getDelegate();
	}
	
	@Override
	public void setDelegate(Surface delegate) {
		super.setDelegate(delegate);
	}
	
	public void setHorizontal(HorizontalPlacement horizontal) {
		this.horizontal = horizontal;
	}
	
	public void setVertical(VerticalPlacement vertical) {
		this.vertical = vertical;
	}
	
	/**
	 * The wrapper adds no space of its own. Width, height and both strides come straight from the
	 * delegate, or are 0 when there is none.
	 */
	@Override
	public int getWidth() {
		Surface content = this.getDelegate();
		if (content != null) {
			return content.getWidth();
		} else {
			return 0;
		}
	}

	@Override
	public int getRowStride(int rowWidth) {
		Surface content = this.getDelegate();
		if (content != null) {
			return content.getRowStride(rowWidth);
		} else {
			return 0;
		}
	}

	@Override
	public int getHeight() {
		Surface content = this.getDelegate();
		if (content != null) {
			return content.getHeight();
		} else {
			return 0;
		}
	}

	@Override
	public int getColumnStride(int columnHeight) {
		Surface content = this.getDelegate();
		if (content != null) {
			return content.getColumnStride(columnHeight);
		} else {
			return 0;
		}
	}

	@Override
	public void draw(Painter painter, int x, int y, int w, int h, long time) {
		Surface content = this.getDelegate();
		if (content != null) {
			// Each horizontal case first picks a draw width. Each vertical case inside it then
			// picks a draw height and the top-left corner, and the delegate is drawn once at that
			// spot and size.
			switch (horizontal) {
			case LEFT:
				{
					// see how the content wants to be drawn
					int drawWidth = MathUtil.min(w, content.getWidth(), content.getRowStride(h));
					
					// drawWidth is taken through MathUtil.min of three values: the box width, the
					// delegate's natural width, and its row stride for the box height. This keeps
					// the delegate from being handed more width than the box gives or than it
					// reports.
					switch (vertical) {
					case TOP:
						// The height comes from the delegate's column stride for the chosen width
						// and is clipped to the box height. A tall delegate is therefore squeezed
						// rather than drawn past the bottom of the box.
						int drawHeight = content.getColumnStride(drawWidth);
						if (drawHeight > h) {
							drawHeight = h;
						}
						content.draw(painter, x, y, drawWidth, drawHeight, time);
						break;
						
					case MIDDLE:
						drawHeight = content.getColumnStride(drawWidth);
						if (drawHeight > h) {
							drawHeight = h;
						}
						// MIDDLE puts half of the spare height above the delegate, and integer
						// division drops the odd pixel. For example, h 51 and drawHeight 20 give
						// an offset of 15.
						content.draw(painter, x, y + (h - drawHeight) / 2, drawWidth, drawHeight, time);
						break;

					case BOTTOM:
						drawHeight = content.getColumnStride(drawWidth);
						if (drawHeight > h) {
							drawHeight = h;
						}
						content.draw(painter, x, y + (h - drawHeight), drawWidth, drawHeight, time);
						break;

					// FILL_Y ignores the column stride and hands the delegate the full box height,
					// whatever its shape.
					case FILL_Y:
						content.draw(painter, x, y, drawWidth, h, time);
						break;

					default: throw new RuntimeBootException("Placement not implemented: " + this.vertical);
					}
				}
				break;
				
			case CENTER:
				{
					// see how the content wants to be drawn
					int drawWidth = MathUtil.min(w, content.getWidth(), content.getRowStride(h));
					
					switch (vertical) {
					case TOP:
						int drawHeight = content.getColumnStride(drawWidth);
						if (drawHeight > h) {
							drawHeight = h;
						}
						content.draw(painter, x + (w - drawWidth) / 2, y, drawWidth, drawHeight, time);
						break;
						
					case MIDDLE:
						drawHeight = content.getColumnStride(drawWidth);
						if (drawHeight > h) {
							drawHeight = h;
						}
						// Worked example: take a 100 by 50 box and a 40 by 20 delegate whose row
						// stride for 50 is at least 40 and whose column stride for 40 is 20. That
						// gives drawWidth 40, drawHeight 20 and a corner at x + 30, y + 15.
						content.draw(painter, x + (w - drawWidth) / 2, y + (h - drawHeight) / 2, drawWidth, drawHeight, time);
						break;
		
					case BOTTOM:
						drawHeight = content.getColumnStride(drawWidth);
						if (drawHeight > h) {
							drawHeight = h;
						}
						content.draw(painter, x + (w - drawWidth) / 2, y + (h - drawHeight), drawWidth, drawHeight, time);
						break;
		
					case FILL_Y:
						content.draw(painter, x + (w - drawWidth) / 2, y, drawWidth, h, time);
						break;
		
					default: throw new RuntimeBootException("Placement not implemented: " + this.vertical);
					}
				}
				break;
				
			case RIGHT:
				{
					// see how the content wants to be drawn
					int drawWidth = MathUtil.min(w, content.getWidth(), content.getRowStride(h));
					
					switch (vertical) {
					case TOP:
						int drawHeight = content.getColumnStride(drawWidth);
						if (drawHeight > h) {
							drawHeight = h;
						}
						// RIGHT puts all the spare width to the left, so the delegate's right edge
						// meets x + w.
						content.draw(painter, x + (w - drawWidth), y, drawWidth, drawHeight, time);
						break;
						
					case MIDDLE:
						drawHeight = content.getColumnStride(drawWidth);
						if (drawHeight > h) {
							drawHeight = h;
						}
						content.draw(painter, x + (w - drawWidth), y + (h - drawHeight) / 2, drawWidth, drawHeight, time);
						break;
	
					case BOTTOM:
						drawHeight = content.getColumnStride(drawWidth);
						if (drawHeight > h) {
							drawHeight = h;
						}
						content.draw(painter, x + (w - drawWidth), y + (h - drawHeight), drawWidth, drawHeight, time);
						break;
	
					case FILL_Y:
						content.draw(painter, x + (w - drawWidth), y, drawWidth, h, time);
						break;
	
					default: throw new RuntimeBootException("Placement not implemented: " + this.vertical);
					}
				}
				break;
				
			// FILL_X skips the width clamp and gives the delegate the whole box width. Unless
			// FILL_Y is also set, the height is still taken from the delegate's column stride and
			// clipped to h.
			case FILL_X:
				{
					int fillWidth = w;
					switch (vertical) {
					case TOP:
						int drawHeight = content.getColumnStride(fillWidth);
						if (drawHeight > h) {
							drawHeight = h;
						}
						content.draw(painter, x, y, w, drawHeight, time);
						break;
						
					case MIDDLE:
						drawHeight = content.getColumnStride(w);
						if (drawHeight > h) {
							drawHeight = h;
						}
						content.draw(painter, x, y + (h - drawHeight) / 2, w, drawHeight, time);
						break;
	
					case BOTTOM:
						drawHeight = content.getColumnStride(w);
						if (drawHeight > h) {
							drawHeight = h;
						}
						content.draw(painter, x, y + (h - drawHeight), w, drawHeight, time);
						break;
	
					case FILL_Y:
						content.draw(painter, x, y, w, h, time);
						break;
	
					default: throw new RuntimeBootException("Placement not implemented: " + this.vertical);
					}
				}
				break;
				
			// Reached only for a horizontal value not listed above. Each inner vertical switch has
			// its own matching default.
			default: throw new RuntimeBootException("Placement not implemented: " + this.horizontal);
			}
		}
	}

}

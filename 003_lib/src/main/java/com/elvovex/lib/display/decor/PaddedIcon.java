/*
 * Adds fixed insets around a delegate. Reported width and height include the padding, and stride
 * queries remove the padding before asking the delegate, then add it back. draw insets the box by
 * the padding, shrinking the insets in proportion when the box is smaller than the padded size.
 * Without a delegate, sizes are 0 and nothing is drawn.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * An icon which pads the delegate icon by a certain padding value. It also adds this padding
 * to the delegate's width and height.
 * 
 */
public class PaddedIcon extends WrapperDecoration {

	private int left;
	private int right;
	private int top;
	private int bottom;
	
	public PaddedIcon(Surface delegate, int padding) {
		this(delegate, padding, padding, padding, padding);
	}
	
	public PaddedIcon(Surface delegate, int left, int right, int top, int bottom) {
		this.setDelegate(delegate);
		this.setPadding(left, right, top, bottom);
	}
	
	@Override
	public Surface getDelegate() {
		return super.getDelegate();
	}
	
	@Override
	public void setDelegate(Surface delegate) {
		super.setDelegate(delegate);
	}
	
	public void setPadding(int left, int right, int top, int bottom) {
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}
	
	@Override
	public int getWidth() {
		Surface content = this.getDelegate();
		if (content != null) {
			return this.left + content.getWidth() + this.right;
		}
		return 0;
	}

	@Override
	public int getRowStride(int rowWidth) {
		Surface content = this.getDelegate();
		if (content != null) {
			int fullHeight = this.getHeight();
			// When the row width is at least the padded height, vertical padding is subtracted
			// before asking the delegate. Example: with padding 2 all round, a 10 by 10 delegate
			// and rowWidth 20, the result is delegate.getRowStride(16) + 4.
			if (rowWidth >= fullHeight) {
				return this.left + content.getRowStride(rowWidth - this.top - this.bottom) + this.right;
			} else {
				// such an unlikely case - result is off.
				if (fullHeight != 0) {
					// Otherwise the padded width is scaled by rowWidth over the padded height, for
					// example 14 * 7 / 14 = 7.
					return (this.getWidth() * rowWidth) / fullHeight;
				} else {
					return 0;
				}
			}
		}
		return 0;
	}

	@Override
	public int getHeight() {
		Surface content = this.getDelegate();
		if (content != null) {
			return this.top + content.getHeight() + this.bottom;
		}
		return 0;
	}

	@Override
	public int getColumnStride(int columnHeight) {
		Surface content = this.getDelegate();
		if (content != null) {
			int fullWidth = this.getWidth();
			if (columnHeight >= fullWidth) {
				return this.top + content.getColumnStride(columnHeight - this.left - this.right) + this.bottom;
			} else {
				// such an unlikely case - result is off.
				if (fullWidth != 0) {
					return (this.getHeight() * columnHeight) / fullWidth;
				} else {
					return 0;
				}
			}
		}
		return 0;
	}

	@Override
	public void draw(Painter painter, int x, int y, int w, int h, long time) {
		Surface content = this.getDelegate();
		if (content != null) {
			int fullWidth = this.getWidth();
			int fullHeight = this.getHeight();
			
			// Full padding is used when the box holds the padded size, or when a padded dimension
			// is 0. The second condition also keeps the scaled branch below from dividing by zero.
			if (w >= fullWidth && h >= fullHeight || fullWidth == 0 || fullHeight == 0) {
				content.draw(painter, x + this.left, y + this.top, w - this.left - this.right, h - this.top - this.bottom, time);
			} else {
				// Each inset is scaled by box size over padded size, with integer division. For
				// example, padded width 14, w 7 and left 2 give l = 1.
				int l = (this.left * w) / fullWidth;
				int r = (this.right * w) / fullWidth;
				int t = (this.top * h) / fullHeight;
				content.draw(painter, x + l, y + t, w - l - r, h - t - (this.bottom * h) / fullHeight, time);
			}
		}
	}

}

package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.math.MathUtil;

/**
 * An icon which prevents a delegate from extending to a given maximum size.
 * 
 */
public class MaxSizeIcon extends WrapperDecoration {

	private int maxWidth; // maximum width of this icon
	private int maxHeight; // maximum height of this icon
	private final boolean keepAspect; // preserve delegate's aspect ratio
	
	public MaxSizeIcon(Surface delegate, int maxWidth, int maxHeight) {
		this.setDelegate(delegate);
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.keepAspect = true;
	}
	
	@Override
	public Surface getDelegate() {
		return super.getDelegate();
	}
	
	@Override
	public void setDelegate(Surface delegate) {
		super.setDelegate(delegate);
	}
	
	@Override
	public int getWidth() {
		Surface content = this.getDelegate();
		if (content != null) {
			int allowedWidth;
			int sourceWidth = content.getWidth();
			int sourceHeight = content.getHeight();
			// A zero source size would divide by zero, so it falls back to the plain width cap.
			if (keepAspect && sourceWidth != 0 && sourceHeight != 0) {
				// try certain size but then may exceed the maximum width
				if ((sourceWidth * this.maxHeight) >= (this.maxWidth * sourceHeight)) {
					// try with max width
					allowedWidth = this.maxWidth;
				} else {
					// try with max height
					allowedWidth = (this.maxHeight * sourceWidth) / sourceHeight;
				}
			} else {
				allowedWidth = this.maxWidth;
			}
			
			// Never enlarges: the result is at most the delegate's own width.
			return MathUtil.min(allowedWidth, content.getWidth());
		}
		return 0;
	}

	@Override
	public int getRowStride(int rowWidth) {
		Surface content = this.getDelegate();
		if (content != null) {
			// fix width to max allows height
			if (rowWidth > this.maxHeight) {
				rowWidth = this.maxHeight;
			}
			
			int allowedWidth;
			int sourceWidth = content.getWidth();
			int sourceHeight = content.getHeight();
			if (keepAspect && sourceWidth != 0 && sourceHeight != 0) {
				// try certain size but then may exceed the maximum width
				if ((sourceWidth * this.maxHeight) >= (this.maxWidth * sourceHeight)) {
					// try with max width
					allowedWidth = this.maxWidth;
				} else {
					// try with max height
					allowedWidth = (this.maxHeight * sourceWidth) / sourceHeight;
				}
			} else {
				allowedWidth = this.maxWidth;
			}
			
			return MathUtil.min(allowedWidth, content.getRowStride(rowWidth));
		}
		return 0;
	}

	@Override
	public int getHeight() {
		Surface content = this.getDelegate();
		if (content != null) {
			int allowedHeight;
			int sourceWidth = content.getWidth();
			int sourceHeight = content.getHeight();
			if (keepAspect && sourceWidth != 0 && sourceHeight != 0) {
				// try certain size but then may exceed the maximum height
				if ((sourceHeight * this.maxWidth) >= (this.maxHeight * sourceWidth)) {
					// try with max height
					allowedHeight = this.maxHeight;
				} else {
					// try with max width
					allowedHeight = (this.maxWidth * sourceHeight) / sourceWidth;
				}
			} else {
				allowedHeight = this.maxHeight;
			}
			
			return MathUtil.min(allowedHeight, content.getHeight());
		}
		return 0;
	}

	@Override
	public int getColumnStride(int columnHeight) {
		Surface content = this.getDelegate();
		if (content != null) {
			// fix width to max allows height
			if (columnHeight > this.maxWidth) {
				columnHeight = this.maxWidth;
			}
			
			int allowedHeight;
			int sourceWidth = content.getWidth();
			int sourceHeight = content.getHeight();
			if (keepAspect && sourceWidth != 0 && sourceHeight != 0) {
				// try certain size but then may exceed the maximum height
				if ((sourceHeight * this.maxWidth) >= (this.maxHeight * sourceWidth)) {
					// try with max height
					allowedHeight = this.maxHeight;
				} else {
					// try with max width
					allowedHeight = (this.maxWidth * sourceHeight) / sourceWidth;
				}
			} else {
				allowedHeight = this.maxHeight;
			}
			
			return MathUtil.min(allowedHeight, content.getColumnStride(columnHeight));
		}
		return 0;
	}

	@Override
	public void draw(Painter painter, int x, int y, int w, int h, long time) {
		Surface content = this.getDelegate();
		if (content != null) {
			// Drawing is not limited; the caller's rectangle is passed through unchanged.
			content.draw(painter, x, y, w, h, time);
		}
	}

}

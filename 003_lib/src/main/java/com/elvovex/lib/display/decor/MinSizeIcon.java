package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.math.MathUtil;

/**
 * An icon which prevents a delegate from extending to a given minimum size.
 * 
 */
public class MinSizeIcon extends WrapperDecoration {

	private int minWidth; // minimum width of this icon
	private int minHeight; // minimum height of this icon
	private boolean keepAspect; // preserve delegate's aspect ratio
	
	public MinSizeIcon(Surface delegate, int minWidth, int minHeight) {
		this.setDelegate(delegate);
		this.minWidth = minWidth;
		this.minHeight = minHeight;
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
			if (keepAspect && sourceWidth != 0 && sourceHeight != 0) {
				// try certain size but then may exceed the minimum width
				if ((sourceWidth * this.minHeight) <= (this.minWidth * sourceHeight)) {
					// try with min width
					allowedWidth = this.minWidth;
				} else {
					// try with min height
					allowedWidth = (this.minHeight * sourceWidth) / sourceHeight;
				}
			} else {
				allowedWidth = this.minWidth;
			}
			
			// Never shrinks: the result is at least the delegate's own width.
			return MathUtil.max(allowedWidth, content.getWidth());
		}
		// With no delegate the minimum size is still reported, unlike the other wrappers, which
		// report 0.
		return minWidth;
	}

	@Override
	public int getRowStride(int rowWidth) {
		Surface content = this.getDelegate();
		if (content != null) {
			int allowedWidth;
			int sourceWidth = content.getWidth();
			int sourceHeight = content.getHeight();
			if (keepAspect && sourceWidth != 0 && sourceHeight != 0) {
				// try certain size but then may exceed the minimum width
				if ((sourceWidth * this.minHeight) <= (this.minWidth * sourceHeight)) {
					// try with min width
					allowedWidth = this.minWidth;
				} else {
					// try with min height
					allowedWidth = (this.minHeight * sourceWidth) / sourceHeight;
				}
			} else {
				allowedWidth = this.minWidth;
			}
			
			return MathUtil.max(allowedWidth, content.getRowStride(rowWidth));
		}
		return minWidth;
	}

	@Override
	public int getHeight() {
		Surface content = this.getDelegate();
		if (content != null) {
			int allowedHeight;
			int sourceWidth = content.getWidth();
			int sourceHeight = content.getHeight();
			if (keepAspect && sourceWidth != 0 && sourceHeight != 0) {
				// try certain size but then may exceed the minimum height
				if ((sourceHeight * this.minWidth) <= (this.minHeight * sourceWidth)) {
					// try with min height
					allowedHeight = this.minHeight;
				} else {
					// try with min width
					allowedHeight = (this.minWidth * sourceHeight) / sourceWidth;
				}
			} else {
				allowedHeight = this.minHeight;
			}
			
			return MathUtil.max(allowedHeight, content.getHeight());
		}
		return minHeight;
	}

	@Override
	public int getColumnStride(int columnHeight) {
		Surface content = this.getDelegate();
		if (content != null) {
			int allowedHeight;
			int sourceWidth = content.getWidth();
			int sourceHeight = content.getHeight();
			if (keepAspect && sourceWidth != 0 && sourceHeight != 0) {
				// try certain size but then may exceed the minimum height
				if ((sourceHeight * this.minWidth) <= (this.minHeight * sourceWidth)) {
					// try with min height
					allowedHeight = this.minHeight;
				} else {
					// try with min width
					allowedHeight = (this.minWidth * sourceHeight) / sourceWidth;
				}
			} else {
				allowedHeight = this.minHeight;
			}
			
			return MathUtil.max(allowedHeight, content.getColumnStride(columnHeight));
		}
		return minHeight;
	}

	@Override
	public void draw(Painter painter, int x, int y, int w, int h, long time) {
		Surface content = this.getDelegate();
		if (content != null) {
			// The minimum only affects reported sizes; draw uses the caller's rectangle as given.
			content.draw(painter, x, y, w, h, time);
		}
	}

}

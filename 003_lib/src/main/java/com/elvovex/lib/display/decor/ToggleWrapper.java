/*
 * Draws a wrapped surface only while it is enabled and otherwise draws nothing. Width, height and
 * strides are forwarded to the delegate whatever the flag says, so a disabled surface still takes
 * up its space.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * A surface toggle switch to turn on/off another surface. 
 *
 */
public class ToggleWrapper extends WrapperDecoration {

		/**
		 * Starts as false when the one-argument constructor is used, so the wrapped surface stays
		 * hidden until setEnabled(true) is called.
		 */
		private boolean enabled;
		
		public ToggleWrapper(Surface delegate) {
			this(delegate, false);
		}
		
		public ToggleWrapper(Surface delegate, boolean enabled) {
			this.setDelegate(delegate);
			this.setEnabled(enabled);
		}
		
		@Override
		public Surface getDelegate() {
			return super.getDelegate();
		}

		@Override
		public void setDelegate(Surface delegate) {
			super.setDelegate(delegate);
		}
		
		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		/**
		 * Reported even while disabled, and zero only when no delegate is set.
		 */
		@Override
		public int getWidth() {
			Surface delegate = this.getDelegate();
			if (delegate != null) {
				return delegate.getWidth();
			} else {
				return 0;
			}
		}
		
		@Override
		public int getRowStride(int index) {
			Surface delegate = this.getDelegate();
			if (delegate != null) {
				return delegate.getRowStride(index);
			} else {
				return 0;
			}
		}

		@Override
		public int getHeight() {
			Surface delegate = this.getDelegate();
			if (delegate != null) {
				return delegate.getHeight();
			} else {
				return 0;
			}
		}
		
		@Override
		public int getColumnStride(int index) {
			Surface delegate = this.getDelegate();
			if (delegate != null) {
				return delegate.getColumnStride(index);
			} else {
				return 0;
			}
		}

		@Override
		public void draw(Painter painter, int x, int y, int width, int height, long time) {	
			// only draw if enabled...
			if (enabled) {
				// The delegate is looked up only after the flag check passes. A missing delegate
				// draws nothing, even when the wrapper is enabled.
				Surface delegate = this.getDelegate();
				if (delegate != null) {
					delegate.draw(painter, x, y, width, height, time);
				}
			}
		}

}

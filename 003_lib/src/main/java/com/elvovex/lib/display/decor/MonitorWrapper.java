/*
 * Draws a wrapped surface with a monitor shader bound on the painter and unbinds it afterwards,
 * while width, height and strides pass straight through to the delegate, or are zero without one.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.graphics.bitmap.render.Shader;

/**
 * Used to draw a surface as on a monitor. The way it's drawn will vary depending on 
 * the provided monitor shader.
 *
 */
public class MonitorWrapper extends WrapperDecoration {

	/**
	 * Set to true by the constructor and not changed anywhere else in the class, so draw picks
	 * Shader.MON_FULL.
	 */
	private boolean fullMonitor;
	
	public MonitorWrapper() {
		this(null);
	}
	
	public MonitorWrapper(Surface delegate) {
		this.setDelegate(delegate);
		this.fullMonitor = true;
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
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			// set brush shader
			painter.setShader(fullMonitor ? Shader.MON_FULL : Shader.MON);
			
			// draw surface
			delegate.draw(painter, x, y, width, height, time);
			
			// Unbinding after the delegate restores the painter for whatever draws next. It is
			// reached only when a delegate exists, which matches the bind above.
			painter.unbind();
		}
	}

}

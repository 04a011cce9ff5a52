/*
 * Wraps another TextRenderer; final retain and release forward to it, so reference counting stays
 * with the wrapped renderer.
 */
package com.elvovex.lib.font.bitmap;

public abstract class DelegatingTextRenderer extends BaseTextRenderer {

	protected TextRenderer delegate;

	public DelegatingTextRenderer(TextRenderer delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void retain() {
		delegate.retain();
	}

	@Override
	public final void release() {
		delegate.release();
	}

}

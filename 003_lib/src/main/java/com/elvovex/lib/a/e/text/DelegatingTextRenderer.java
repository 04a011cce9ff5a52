/*
 * Base for renderers that wrap another TextRenderer: glyph lookups and reference counting are
 * forwarded to the wrapped instance and are final, so subclasses cannot change them.
 */
package com.elvovex.lib.a.e.text;

/** Default implementation behavior by delegate TextRenderer. */
public abstract class DelegatingTextRenderer extends TextRendererBase {
	
	final TextRenderer delegate;
	
	protected DelegatingTextRenderer(TextRenderer delegate) {
		this.delegate = delegate;
	}

    @Override
    public final boolean hasGlyph(char c) {
    	return delegate.hasGlyph(c);
    }
    
    @Override
    public final boolean hasGlyphs(CharSequence chars) {
    	return delegate.hasGlyphs(chars);
    }
    
    // ---
    // reference count
    
	@Override
	public final void retain() {
		// Retaining or releasing the wrapper changes the wrapped renderer's count.
		delegate.retain();
	}

	@Override
	public final void release() {
		delegate.release();
	}
	
}

/*
 * Wraps a MonospacedFont as a TextRenderer whose measuring, hit-testing, line-breaking and drawing
 * calls all pass straight to that font, with arguments and results unchanged. Reference counting
 * is split between the two. Calling retain or release on the wrapper does nothing, so code that
 * holds the wrapper cannot free the font. The font is released only through releaseTarget, which
 * also drops the reference. After releaseTarget, no forwarding method may be called, because each
 * one dereferences the now-null target.
 */
package com.elvovex.lib.emoticon;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.a.e.text.TextPosition;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

final class ForwardingKeyboard implements TextRenderer {

	/**
	 * The font that every call goes to. It is set once in the constructor and cleared only by
	 * releaseTarget.
	 */
	private MonospacedFont target;
	
	ForwardingKeyboard(MonospacedFont target) { 
		this.target = target;
	}

	@Override
	public int widthOf(int c) {
		return target.widthOf(c);
	}

	@Override
	public int widthOf(char c) {
		return target.widthOf(c);
	}

	@Override
	public int widthOf(char c, boolean kerning) {
		return target.widthOf(c, kerning);
	}

	@Override
	public int widthOf(CharSequence line) {
		return target.widthOf(line);
	}

	@Override
	public int widthOf(CharSequence text, int length) {
		return target.widthOf(text, length);
	}
	
	@Override
	public int get() {
		return target.get();
	}

	@Override
	public int lineCount(CharSequence text) {
		return target.lineCount(text);
	}
	
	@Override
	public int lineCount(CharSequence text, int offset) {
		return target.lineCount(text, offset);
	}

	@Override
	public boolean hasGlyph(char c) {
		return target.hasGlyph(c);
	}
	
	@Override
	public final boolean hasGlyphs(CharSequence glyphs) {
		return target.hasGlyphs(glyphs);
	}

	@Override
	public float getScale() {
		return target.getScale();
	}

	@Override
	public int indexAt(int x, int y, CharSequence text, int offset, int length, KerningMode defaultKerning, KerningMode allowedKerning) {
		return target.indexAt(x, y, text, offset, length, defaultKerning, allowedKerning);
	}

	@Override
	public void locate(TextPosition location, int x, CharSequence text, int offset, int length, KerningMode defaultKerning, KerningMode allowedKerning) {
		target.locate(location, x, text, offset, length, defaultKerning, allowedKerning);
	}

	@Override
	public int breakIndex(CharSequence text, int offset, int length, int width) {
		return target.breakIndex(text, offset, length, width);
	}

	@Override
	public int breakIndex(CharSequence text, int offset, int length, int spaceWidth, boolean defaultKerning) {
		return target.breakIndex(text, offset, length, spaceWidth, defaultKerning);
	}
	
	@Override
	public void draw(Painter painter, CharSequence text, int x, int y, int offset, int length, KerningMode defaultKerning, KerningMode allowedKerning) {
		target.draw(painter, text, x, y, offset, length, defaultKerning, allowedKerning);
	}
	
	@Override
	public void draw(Painter painter, CharSequence text, int x, int y, int offset, int length, int width) {
		target.draw(painter, text, x, y, offset, length, width);
	}
	
	@Override
	public void draw(Painter painter, CharSequence text, int x, int y, int offset, int length, int width, KerningMode defaultKerning, KerningMode allowedKerning) {
		target.draw(painter, text, x, y, offset, length, width, defaultKerning, allowedKerning);
	}
	
	@Override
	public void draw(Painter painter, CharSequence text, TextEffects effects, int x, int y, int offset, int length) {
		target.draw(painter, text, effects, x, y, offset, length);
	}

	@Override
	public void draw(Painter painter, CharSequence text, TextEffects effects, int x, int y, int offset, int length, KerningMode defaultKerning, KerningMode allowedKerning) {
		target.draw(painter, text, effects, x, y, offset, length, defaultKerning, allowedKerning);
	}
	
	/**
	 * Returns whatever the target's copy gives, not a new wrapper, so this class's no-op retain
	 * and release do not apply to the copy.
	 */
	@Override
	public TextRenderer copy() {
		return target.copy();
	}

	/**
	 * Does nothing, so retaining the wrapper raises no count on the target, which stays held until
	 * releaseTarget.
	 */
	@Override
	public void retain() {
		// not needed
	}
	
	/**
	 * Also does nothing, so a holder that releases the wrapper cannot free the target font.
	 */
	@Override
	public void release() {
		// not needed
	}
	
	/**
	 * Package-private, so only this package ends the font's life. Call it once, since a second
	 * call dereferences the null target.
	 */
	final void releaseTarget() {
		// release the target font
		target.release();
		
		// and let go of it
		target = null;
	}
	
}

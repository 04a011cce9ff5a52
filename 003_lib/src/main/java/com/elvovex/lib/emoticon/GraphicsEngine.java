package com.elvovex.lib.emoticon;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.MonospacedFont;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.a.e.text.TextPosition;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.a.e.text.TextRendererBase;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * The shared renderer that GuiFactory builds from its embedded font. It measures and draws through
 * that font and owns it: dispose() releases the font's glyph image.
 */
final class GraphicsEngine extends TextRendererBase {

	private final MonospacedFont font;

	GraphicsEngine(MonospacedFont font) {
		this.font = font;
	}

	/**
	 * Releases the font this renderer was built from; GuiFactory calls it once and then drops the
	 * renderer.
	 */
	void dispose() {
		font.release();
	}

	@Override
	public int widthOf(int c) {
		return font.widthOf(c);
	}

	@Override
	public int widthOf(char c, boolean kerning) {
		return font.widthOf(c, kerning);
	}

	@Override
	public int widthOf(CharSequence str) {
		return font.widthOf(str);
	}

	@Override
	public int widthOf(CharSequence str, int widthLimit) {
		return font.widthOf(str, widthLimit);
	}

	@Override
	public int get() {
		return font.get();
	}

	@Override
	public int lineCount(CharSequence str) {
		return font.lineCount(str);
	}

	@Override
	public int lineCount(CharSequence str, int widthLimit) {
		return font.lineCount(str, widthLimit);
	}

	@Override
	public boolean hasGlyph(char c) {
		return font.hasGlyph(c);
	}

	@Override
	public boolean hasGlyphs(CharSequence chars) {
		return font.hasGlyphs(chars);
	}

	@Override
	public float getScale() {
		return font.getScale();
	}

	@Override
	public int indexAt(int boundsX, int boundsY, CharSequence text, int lineWidthLimit, int alignmentWidth, KerningMode horizontalAlignment, KerningMode verticalAlignment) {
		return font.indexAt(boundsX, boundsY, text, lineWidthLimit, alignmentWidth, horizontalAlignment, verticalAlignment);
	}

	@Override
	public void locate(TextPosition dst, int charIdx, CharSequence text, int lineWidthLimit, int alignmentWidth, KerningMode horizontalAlignment, KerningMode verticalAlignment) {
		font.locate(dst, charIdx, text, lineWidthLimit, alignmentWidth, horizontalAlignment, verticalAlignment);
	}

	@Override
	public int breakIndex(CharSequence text, int startIndex, int formatWidth, int widthLimit, boolean acceptOverbreakingWord) {
		return font.breakIndex(text, startIndex, formatWidth, widthLimit, acceptOverbreakingWord);
	}

	@Override
	public void draw(Painter painter, CharSequence text, int x, int y, int drawWidth, int drawHeight, KerningMode horizontalAlignment, KerningMode verticalAlignment) {
		font.draw(painter, text, x, y, drawWidth, drawHeight, horizontalAlignment, verticalAlignment);
	}

	@Override
	public void draw(Painter painter, CharSequence text, int color, int x, int y, int drawWidth, int drawHeight) {
		font.draw(painter, text, color, x, y, drawWidth, drawHeight);
	}

	@Override
	public void draw(Painter painter, CharSequence text, int color, int x, int y, int drawWidth, int drawHeight, KerningMode horizontalAlignment, KerningMode verticalAlignment) {
		font.draw(painter, text, color, x, y, drawWidth, drawHeight, horizontalAlignment, verticalAlignment);
	}

	@Override
	public void draw(Painter painter, CharSequence text, TextEffects style, int x, int y, int drawWidth, int drawHeight) {
		font.draw(painter, text, style, x, y, drawWidth, drawHeight);
	}

	@Override
	public void draw(Painter painter, CharSequence text, TextEffects style, int x, int y, int drawWidth, int drawHeight, KerningMode horizontalAlignment, KerningMode verticalAlignment) {
		font.draw(painter, text, style, x, y, drawWidth, drawHeight, horizontalAlignment, verticalAlignment);
	}

	@Override
	public TextRenderer copy() {
		return font.copy();
	}

	@Override
	public void retain() {
		font.retain();
	}

	@Override
	public void release() {
		font.release();
	}

}

/*
 * Measures and draws text with a bitmap font: glyph metrics come from a BitmapFont, and glyph
 * pixels are regions of one bitmap. Measuring calls pass the text through the bidi factory and
 * formatter, split it at '\n' and, if a width is given, at wrap points, then write the results
 * into one shared SearchState. Drawing, hit testing and caret lookup all run through layoutRun,
 * which places each visual line and hands it to the recursive layoutSegment; the RenderStage
 * decides whether a pass searches or paints. draw stacks several such passes for shadow, outline,
 * background and main text, each ending in drawGlyph. The shared metrics, glyphTarget and scale
 * fields are overwritten by every call.
 */
package com.elvovex.lib.a.e.text;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScalableTileSource;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.atlas.Atlas;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.ConstantBlender;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.graphics.bitmap.render.Shader;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.markup.Style;
import com.elvovex.lib.i18n.CombiningMarks;
import com.elvovex.lib.bidi.BidiFormatter;
import com.elvovex.lib.bidi.BidiLevels;
import com.elvovex.lib.bidi.BidiTextFactory;
import com.elvovex.lib.bidi.StyledText;
import com.elvovex.lib.bidi.TextDirection;

public final class MonospacedFont extends StyledTextRenderer {
	
	/**
	 * Reused result of layoutLines and layoutWrapped: pageIndex holds the widest line in pixels,
	 * rowIndex the total height and columnIndex the line count. Each layout call overwrites it, so
	 * read its fields before the next measuring call.
	 */
	private final SearchState metrics = new SearchState();
	
	/**
	 * Glyph metrics and font-wide values (genre, lineHeight, base, capHeight, padding) that are
	 * read by every measuring and drawing method.
	 */
	private BitmapFont _style;
	/**
	 * Bitmap holding every glyph image; drawGlyph copies regions of it, and append can replace it
	 * with a larger merged source.
	 */
	private ScaleSettings _bitmap;
	
	public MonospacedFont(BitmapFont style, ScaleSettings bitmap) {
		init(style, bitmap);
	}
	
	@Override
	public void retain() {
		// Reference counting is passed straight to the glyph bitmap; the font itself keeps no
		// count.
		_bitmap.retain();
	}
	
	@Override
	public void release() {
		_bitmap.release();
	}
	
	public static ResultHolder render(Callback callback, Path file) {
		return renderWithFont(callback, file, BootController.contentLoader.getAtlas());
	}
	
	/**
	 * The holder is returned as soon as the asynchronous load has been started. FontImageLoader
	 * receives the callback, path, atlas and this same holder.
	 */
	public static ResultHolder renderWithFont(Callback callback, Path file, Atlas atlas) {
		ResultHolder result = new ResultHolder();
		BitmapFont.loadAsync(new FontImageLoader(callback, file, atlas, result), file);
		return result;
	}
	
	public BitmapFont getStyle() {
		return _style;
	}
	
	public ScaleSettings getBitmap() {
		return _bitmap;
	}
	
	/**
	 * Replaces both references without calling retain or release on the old or new bitmap. The
	 * constructor also sets its fields through this method.
	 */
	public void init(BitmapFont style, ScaleSettings bitmap) {
		_style = style;
		_bitmap = bitmap;
	}

	/**
	 * Appends the glyphs of another monospaced font. Both fonts need to have the same
	 * {@link BitmapFont#genre}, {@link BitmapFont#lineHeight} and {@link BitmapFont#base}.
	 * 
	 * @param mono the other mono to append. 
	 */
	public void append(MonospacedFont mono) {
		// On any mismatch the method logs a warning and returns, leaving both fonts unchanged.
		if (_style.genre != mono._style.genre) {
			Log.warn("Monospaced: 'genre' doesn't match.");
			return;
		}
		// check if we have matching line height
		if (_style.lineHeight != mono._style.lineHeight) {
			Log.warn("Monospaced: 'lineHeight' doesn't match.");
			return;
		}
		// check if we have matching baseLine
		if (_style.base != mono._style.base) {
			Log.warn("Monospaced: 'baseLine' doesn't match.");
			return;
		}
		
		// all good, we can attempt to append the two images
		ScalableTileSource atlas = BootController.contentLoader.createSource(MathUtil.max(_bitmap.getWidth(), mono._bitmap.getWidth()), _bitmap.getHeight() + mono._bitmap.getHeight());
		// The two bitmaps are stacked vertically. For heights of 256 and 128 the new source is 384
		// tall, and the appended glyphs start at y = 256.
		atlas.drawImage(_bitmap, 0, 0);
		
		int oy = _bitmap.getHeight();
		atlas.drawImage(mono._bitmap, 0, oy);
		// Only this font's old bitmap is released; the other font keeps its own bitmap.
		_bitmap.release();
		_bitmap = atlas;
		
		// merge the glyphs, shifted by the y-offset
		_style.addGlyphs(mono._style, oy);
	}
	
	@Override
	public int widthOf(int count) {
		// Uses the widest advance for every cell. The count is capped at 32767, so widthOf(40000)
		// returns maxXAdvance * 32767.
		return _style.maxXAdvance * MathUtil.min(count, 32767);
	}
	
	@Override
	public int widthOf(char c, boolean forward) {
		// Returns only the glyph's own advance, with no pair adjustment. The forward flag is not
		// read, and a character without a glyph counts as zero.
		CharWidths glyph = _style.findGlyph(c);
		if (glyph == null) return 0;
		return glyph.advance;
	}
	
	@Override
	public int widthOf(CharSequence text) {
		// The returned width is the widest '\n'-separated line, not the sum of all lines.
		StyledText runs = converter.wrap(text);
		SearchState run = layout(runs);
		return run.pageIndex;
	}
	
	@Override
	public int widthOf(CharSequence text, int pixels) {
		StyledText runs = converter.wrap(text);
		if (pixels < 0) pixels = 0;
		
		SearchState run = layout(runs);
		// With more than one line, the result is an estimated width for reflowing the text into
		// the given width. For a widest line of 100, 2 lines and lineHeight 10: area = 100*20 +
		// 2*100 = 2200, and for 50 pixels the result is 44.
		if (run.columnIndex > 1) {
			// area of the text plus extra space per line, spread over the given width
			int area = run.pageIndex * run.rowIndex + run.columnIndex * (10 * _style.lineHeight);
			// Replaces a zero width with 1 so that the division cannot fail.
			if (pixels == 0) pixels = 1;
			return area / pixels;
		}
		return run.pageIndex;
	}
	
	/**
	 * Returns the font's line height.
	 */
	@Override
	public int get() {
		return _style.lineHeight;
	}

	/**
	 * Returns the height of the text: the number of lines times the line height.
	 * An empty text counts as one line.
	 * 
	 * @param s the multi-line text.
	 * @return the height in pixels.
	 */
	@Override
	public int lineCount(CharSequence s) {
		StyledText text = converter.wrap(s);
		SearchState g = layout(text);
		// rowIndex is the line count times lineHeight, so this returns pixels rather than a count.
		return g.rowIndex;
	}
	
	@Override
	public int lineCount(CharSequence s, int width) {
		StyledText text = converter.wrap(s);
		// Same as the version above, but lines are also broken where they would exceed width
		// pixels.
		SearchState g = layoutWrapped(text, width);
		return g.rowIndex;
	}
	
	/**
	 * Turns plain character sequences into StyledText; every measuring and layout path goes
	 * through it first.
	 */
	private final BidiTextFactory converter = BidiTextFactory.create();
	/**
	 * Formatter that supplies the bidi levels, directions and styles read by the layout code.
	 */
	private final BidiFormatter textCache = BidiFormatter.create(1024);
	
	/**
	 * Returns the index of the next '\n' at or after start, or the text length if there is none.
	 * It never returns -1.
	 */
	private int findLineEnd(CharSequence text, int start) {
		int end = text.length();
		for (int i = start; i < end; i++) {
			if (text.charAt(i) == '\n') return i;
		}
		return end;
	}

	private int measureRange(CharSequence text, int start, int end) {
		// The whole text is wrapped and formatted again on each call, even when only a small range
		// is measured.
		BidiLevels runs = textCache.format(converter.wrap(text));
		int width = 0;
		CharWidths previous = null;
		while (start < end) {
			char c = runs.charAt(start);
			Style style = runs.styleAt(start++);
			// Emphasised characters are looked up with getGlyph and the rest with findGlyph.
			CharWidths glyph = (style != null && style.hasEmphasis()) ? _style.getGlyph(c) : _style.findGlyph(c);
			// A character without a glyph adds nothing and does not become the previous glyph for
			// the pair adjustment.
			if (glyph == null) continue;
			// previous.widthOf(c) is the adjustment between the preceding glyph and c, added
			// before c's own advance.
			if (previous != null) width += previous.widthOf(c);
			width += glyph.advance;
			previous = glyph;
		}
		return width;
	}
	
	private SearchState layout(CharSequence text) {
		return layoutLines(text, 0, text.length());
	}
	
	/**
	 * Counts only hard lines. "ab\ncd" gives 2 lines, and a trailing '\n' does not add an empty
	 * line.
	 */
	private SearchState layoutLines(CharSequence text, int start, int end) {
		int maxWidth = 0;
		int lineCount = 0;
		while (start < end) {
			int lineEnd = findLineEnd(text, start);
			if (lineEnd == -1 || lineEnd > end) lineEnd = end;
			maxWidth = MathUtil.max(maxWidth, measureRange(text, start, lineEnd));
			// Skips past the '\n' so that the next line starts on the character after it.
			start = lineEnd + 1;
			lineCount++;
		}
		// Empty text still counts as one line, so its height is one lineHeight.
		if (lineCount == 0) lineCount = 1;
		metrics.pageIndex = maxWidth;
		metrics.rowIndex = lineCount * _style.lineHeight;
		metrics.columnIndex = lineCount;
		return metrics;
	}
	
	private SearchState layoutWrapped(CharSequence text, int width) {
		int maxWidth = 0;
		int lineCount = 0;
		int end = text.length();
		int start = 0;
		while (start < end) {
			int lineEnd = findLineEnd(text, start);
			// findWrapPoint returns a negative count when it had to break inside a word; only the
			// magnitude is needed here.
			int to = start + MathUtil.abs(findWrapPoint(text, start, lineEnd, width));
			maxWidth = MathUtil.max(maxWidth, measureRange(text, start, to));
			// A single whitespace character at the break is consumed, so the next line does not
			// begin with it.
			if (to < end && TextDirection.isLayoutWhitespace(text.charAt(to))) start = to + 1;
			else start = to;
			lineCount++;
		}
		if (lineCount == 0) lineCount = 1;
		metrics.pageIndex = maxWidth;
		metrics.rowIndex = lineCount * _style.lineHeight;
		metrics.columnIndex = lineCount;
		return metrics;
	}
	
	/**
	 * Returns how many characters from start fit within size pixels. With advances of 8 and size
	 * 20 the running width is 8, then 16, then 24; the third character breaks the loop, so the
	 * result is 2.
	 */
	private int measureFit(CharSequence text, int start, int end, int size) {
		BidiLevels runs = textCache.format(converter.wrap(text));
		CharWidths previous = null;
		int width = 0;
		int position = start;
		while (position < end) {
			char c = runs.charAt(position);
			Style style = runs.styleAt(position);
			CharWidths glyph = (style != null && style.hasEmphasis()) ? _style.getGlyph(c) : _style.findGlyph(c);
			if (glyph != null) {
				width += glyph.advance;
				// The pair adjustment is added only when the current character has a glyph.
				if (previous != null) width += previous.widthOf(c);
			}
			// The character that pushes the width past size is excluded, because position has not
			// yet been incremented for it.
			if (width > size) break;
			position++;
			// A character without a glyph still fits, at zero width, but it clears previous, so no
			// pair adjustment crosses it.
			previous = glyph;
		}
		return position - start;
	}
	
	private int findWrapPoint(CharSequence text, int start, int lineEnd, int boundary) {
		// Fit is measured up to lineEnd or the hard line end, whichever comes first, so the count
		// never crosses a '\n' nor the requested limit.
		int position = start + measureFit(text, start, MathUtil.min(lineEnd, findLineEnd(text, start)), boundary);
		// The backtracking only runs when the text did not fit all the way to lineEnd; otherwise
		// the count up to lineEnd is returned.
		if (position < lineEnd) {
			int hardBreak = position;
			// First backs up to layout whitespace. The character at start itself is never tested.
			while (position > start) {
				if (TextDirection.isLayoutWhitespace(text.charAt(position))) break;
				--position;
			}
			// If no layout whitespace was found, it tries again from the hard break with the
			// broader whitespace test.
			if (position == start) {
				position = hardBreak;
				while (position > start) {
					if (TextDirection.isWhitespace(text.charAt(position))) break;
					--position;
				}
			}
			if (position == start) {
				// When not even one character fits, it still takes one character (as -1 if that
				// character is not whitespace), so the line loops always move forward.
				if (position == hardBreak) position = TextDirection.isLayoutWhitespace(text.charAt(start)) ? start+1 : -(start+1);
				else position = -hardBreak;
			}
		}
		// A positive result is a count that ends at whitespace; a negative result is a forced
		// mid-word break. For "abcdef" with 3 characters fitting, the result is -3.
		return position >= 0 ? position - start : position + start;
	}
	
	@Override
	public boolean hasGlyph(char c) {
		// Control characters up to 31, and the U+FFF0 to U+FFFF specials range, are reported as
		// present without a lookup.
		if (c <= 31 || c >= 65520) return true;
		return _style.findGlyph(c) != null;
	}
	
	@Override
	public boolean hasGlyphs(CharSequence s) {
		// Scans from the end and stops at the first character without a glyph. Empty text returns
		// true.
		int end = s.length() - 1;
		for (int i = end; i >= 0; i--) {
			if (!hasGlyph(s.charAt(i))) return false;
		}
		return true;
	}
	
	@Override
	public float getScale() {
		// Returns the font's capHeight value.
		return _style.capHeight;
	}
	
	/**
	 * Set by draw and read by drawGlyph to snap glyph positions under scaling; scaleX applies to
	 * glyphs near cap height and scaleY to the rest.
	 */
	private boolean isScaled;
	private double scaleX, scaleY;
	
	/**
	 * Returns a caret position in half-character units: 2*i is the leading edge of character i,
	 * and 2*i+1 is its trailing edge at a run boundary. Returns 0 above the text and 2*length
	 * below it.
	 */
	@Override
	public int indexAt(int startX, int startY, CharSequence text, int endX, int endY, KerningMode kerning, KerningMode alignment) {
		return layoutRun(RenderStage.SEARCH_POSITION, startX, startY, null, -1, null, text, null, kerning, alignment, false, false, 0, 0, endX, endY);
	}
	
	/**
	 * Writes the pixel position of caret position startChar, in the same half-character units,
	 * into result.
	 */
	@Override
	public void locate(TextPosition result, int startChar, CharSequence text, int startX, int startY, KerningMode kerning, KerningMode alignment) {
		layoutRun(RenderStage.SEARCH_LOCATION, -1, -1, result, startChar, null, text, null, kerning, alignment, false, false, 0, 0, startX, startY);
	}
	
	@Override
	public int breakIndex(CharSequence text, int start, int end, int x, boolean lineBreak) {
		BidiLevels runs = textCache.format(converter.wrap(text));
		// A line break may return a negative count, which marks a forced mid-word break, as
		// findWrapPoint does.
		if (lineBreak) return findWrapPoint(runs, start, end, x);
		return measureFit(runs, start, end, x);
	}
	
	/**
	 * Shared wrapper that holds the drawing bounds set by draw; layoutRun routes every pass's
	 * blender through it.
	 */
	private final OffsetWrapper glyphTarget = new OffsetWrapper();
	
	@Override
	public void draw(Painter p, CharSequence text, TextEffects fx, int startX, int startY, int endX, int endY, KerningMode kerning, KerningMode alignment) {
		// Run scale analysis (for smooth alignment)
		if (fx.isGlowing() && _style.genre != FontGenre.PIXELY) {
			// The painter's vertical factor is taken as the current scale.
			double scale = p.getY();
			// Snapping is applied when the scale is not about 1, and always for distance-field
			// genres.
			if (scale < 0.999f || scale > 1.001f || _style.genre.isDistanceField()) {
				isScaled = true;
				// quantize the scale
				scale = MathUtil.roundToLong(scale * 223092870d) / 223092870d;
				// scaleX corrects the scale so that capHeight lands on a whole pixel. For
				// capHeight 10 and scale 1.24: 12.4 rounds to 12, so scaleX is about 0.968. For
				// xHeight 6: 6*0.968 = 5.81 rounds to 6, so scaleY is 1.
				double height = _style.capHeight;
				double ySize = _style.xHeight;
				scaleX = (int) MathUtil.roundToLong(height * scale) / (height * scale);
				scaleY = MathUtil.roundToLong(ySize * scaleX) / ySize;
				
			} else {
				isScaled = false;
			}
		} else {
			isScaled = false;
		}
		// These bounds must be set before any pass, because each pass's blender is wrapped in
		// glyphTarget.
		glyphTarget.startX = startX;
		glyphTarget.startY = startY;
		glyphTarget.endX = endX;
		glyphTarget.endY = endY;
		switch (_style.genre) {
		// The distance-field passes are drawn in order: shadow, highlight, background, then main
		// text. Each sets a shader and unbinds it afterwards.
		case SMOOTH_SDF: case SMOOTH_SDF_DENSE:
			if (fx.shadowColor != null) {
				// The shadow offset scales with capHeight. For capHeight 24, sf is 2; at angle 0,
				// sx is 0 and sy is -2.
				float sf = _style.capHeight / 12f;
				int sx = MathUtil.round(sf * MathUtil.sin(fx.getShadowAngle()));
				int sy = -MathUtil.round(sf * MathUtil.cos(fx.getShadowAngle()));
				if (fx.isShadowInner()) p.setShader(_style.genre == FontGenre.SMOOTH_SDF ? Shader.SDF_BLUR : Shader.CDF_BLUR);
				else p.setShader(_style.genre == FontGenre.SMOOTH_SDF ? Shader.SDF : Shader.CDF);
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.shadowColor, kerning, alignment, false, false, startX+sx, startY+sy, endX, endY);
				p.unbind();
			}
			if (fx.highlightColor != null) {
				p.setShader(_style.genre == FontGenre.SMOOTH_SDF ? Shader.SDF_BLUR : Shader.CDF_BLUR);
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.highlightColor, kerning, alignment, false, false, startX, startY, endX, endY);
				p.unbind();
			}
			boolean transparent = false;
			// A constant tint whose alpha byte is zero makes the text transparent. The background
			// pass then draws as the main pass, and the main pass is skipped.
			if (fx.backgroundColor != null && fx.getTint() instanceof ConstantBlender) {
				transparent = (((ConstantBlender) fx.getTint()).getValue() & 0xff000000) == 0;
			}
			if (fx.backgroundColor != null) {
				p.setShader(_style.genre == FontGenre.SMOOTH_SDF ? Shader.SDF_LINE : Shader.CDF_LINE);
				layoutRun(transparent ? RenderStage.RENDER_MAIN : RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.backgroundColor, kerning, alignment, false, false, startX, startY, endX, endY);
				p.unbind();
			}
			if (!transparent) {
				// The shadow flag uses the bold shader with RENDER_MAIN. Otherwise
				// RENDER_MAIN_BOLD_OK lets drawGlyph apply its own bold path to superscript.
				if (fx.shadow) {
					p.setShader(_style.genre == FontGenre.SMOOTH_SDF ? Shader.SDF_BOLD : Shader.CDF_BOLD);
					layoutRun(RenderStage.RENDER_MAIN, -1, -1, null, -1, p, text, fx.getTint(), kerning, alignment, false, false, startX, startY, endX, endY);
					p.unbind();
				} else {
					p.setShader(_style.genre == FontGenre.SMOOTH_SDF ? Shader.SDF : Shader.CDF);
					layoutRun(RenderStage.RENDER_MAIN_BOLD_OK, -1, -1, null, -1, p, text, fx.getTint(), kerning, alignment, false, false, startX, startY, endX, endY);
					p.unbind();
				}
			}
			break;
		default: {
			// Pixel, multi-sampled or Signed Distance Field (SDF)
			if (_style.genre == FontGenre.SMOOTH_SDF_MULTI) {
				p.setShader(Shader.MDF);
			}
			// A fixed offset of 1.2 pixels before rounding: at angle 0 this gives sx 0 and sy -1.
			if (fx.shadowColor != null) {
				int sx = MathUtil.round(1.2f * MathUtil.sin(fx.getShadowAngle()));
				int sy = -MathUtil.round(1.2f * MathUtil.cos(fx.getShadowAngle()));
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.shadowColor, kerning, alignment, false, false, startX+sx, startY+sy, endX, endY);
			}
			if (fx.highlightColor != null) {
				// The 8 offset passes draw an outline, using a tint pushed once and removed by
				// popState after the last pass.
				p.pushTint(0x40ffffff);
				// The first four offsets are the diagonals at 1 pixel, and the last four are the
				// axes at 2 pixels.
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.highlightColor, kerning, alignment, false, false, startX-1, startY-1, endX, endY);
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.highlightColor, kerning, alignment, false, false, startX+1, startY-1, endX, endY);
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.highlightColor, kerning, alignment, false, false, startX+1, startY+1, endX, endY);
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.highlightColor, kerning, alignment, false, false, startX-1, startY+1, endX, endY);
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.highlightColor, kerning, alignment, false, false, startX+2, startY, endX, endY);
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.highlightColor, kerning, alignment, false, false, startX, startY-2, endX, endY);
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.highlightColor, kerning, alignment, false, false, startX, startY+2, endX, endY);
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.highlightColor, kerning, alignment, false, false, startX-2, startY, endX, endY);
				p.popState();
			}
			if (fx.backgroundColor != null) {
				// The eight neighbours at distance 1 are drawn under a half tint, then the main
				// text is drawn on top after popState.
				p.pushTint(0x80ffffff);
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.backgroundColor, kerning, alignment, false, false, startX-1, startY-1, endX, endY);
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.backgroundColor, kerning, alignment, false, false, startX, startY-1, endX, endY);
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.backgroundColor, kerning, alignment, false, false, startX+1, startY-1, endX, endY);
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.backgroundColor, kerning, alignment, false, false, startX+1, startY, endX, endY);
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.backgroundColor, kerning, alignment, false, false, startX+1, startY+1, endX, endY);
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.backgroundColor, kerning, alignment, false, false, startX, startY+1, endX, endY);
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.backgroundColor, kerning, alignment, false, false, startX-1, startY+1, endX, endY);
				layoutRun(RenderStage.RENDER_PART, -1, -1, null, -1, p, text, fx.backgroundColor, kerning, alignment, false, false, startX-1, startY, endX, endY);
				p.popState();
				layoutRun(RenderStage.RENDER_MAIN, -1, -1, null, -1, p, text, fx.getTint(), kerning, alignment, false, false, startX, startY, endX, endY);
				
			} else if (fx.shadow) {
				// Faux bold: the main pass is drawn twice, 1 pixel apart horizontally, under a
				// slight tint.
				p.pushTint(0xe0ffffff);
				layoutRun(RenderStage.RENDER_MAIN, -1, -1, null, -1, p, text, fx.getTint(), kerning, alignment, false, false, startX, startY, endX, endY);
				layoutRun(RenderStage.RENDER_MAIN, -1, -1, null, -1, p, text, fx.getTint(), kerning, alignment, false, false, startX + 1, startY, endX, endY);
				p.popState();
				
			} else {
				layoutRun(RenderStage.RENDER_MAIN_BOLD_OK, -1, -1, null, -1, p, text, fx.getTint(), kerning, alignment, false, false, startX, startY, endX, endY);
			}
			// Unbinds the MDF shader set at the start of this branch.
			if (_style.genre == FontGenre.SMOOTH_SDF_MULTI) {
				p.unbind();
			}
		  } break;
		}
	}
	
	/**
	 * Lays out the text line by line. kerning chooses the horizontal placement within endX pixels,
	 * and alignment the vertical placement within endY pixels. stage decides whether the pass
	 * hit-tests, locates a caret or paints. Only SEARCH_POSITION returns a meaningful value; other
	 * stages return -1.
	 */
	private int layoutRun(RenderStage stage, int searchX, int searchY, TextPosition location, int position, Painter p, CharSequence text, Blender fx, KerningMode kerning, KerningMode alignment, boolean relocate, boolean wrap, int startX, int startY, int endX, int endY) {
		// route the blender through the shared wrapper holding the bounds
		if (fx != null) {
			// Every pass shares glyphTarget, so the delegate is replaced on each call.
			glyphTarget.delegate = fx;
			fx = glyphTarget;
		}
		// see how we need to layout the text
		BidiLevels runs = textCache.format(converter.wrap(text));
		TextDirection layout = runs.getDirection();
		// NATURAL values are resolved against the paragraph direction: for left-to-right text
		// NATURAL becomes POPULAR, and for right-to-left text it becomes POPULAR_OPPOSITE.
		if (layout == TextDirection.L2R) {
			switch (kerning) {
			case NATURAL: kerning = KerningMode.POPULAR; break;
			case NATURAL_OPPOSITE: kerning = KerningMode.POPULAR_OPPOSITE;
			default: break; 
			}
		} else {
			switch (kerning) {
			case NATURAL: kerning = KerningMode.POPULAR_OPPOSITE; break;
			case NATURAL_OPPOSITE: kerning = KerningMode.POPULAR;
			default: break; 
			}
		}
		final int lineHeight = _style.lineHeight;
		// endX is used as the available width and endY as the box height, not as coordinates.
		final int width = endX;
		
		// calculate initial vertical position for the alignment
		int pos = 0;
		SearchState lines;
		switch (alignment) {
		case NATURAL: case POPULAR: 
			break;	// ignore for default alignment
		// Example: endY 100 with 3 wrapped lines of 20 gives a height of 60, so startY moves down
		// by 20.
		case CENTRED:
			lines = layoutWrapped(runs, width);
			startY += (endY - lines.rowIndex) / 2;
			break;
		case NATURAL_OPPOSITE: case POPULAR_OPPOSITE: 
			lines = layoutWrapped(runs, width);
			startY += endY - lines.rowIndex;
			break;
		default:
			Log.warn("Font flow not known: " + alignment);
			break;
		}
		
		// localize search x
		switch (stage) {
		case SEARCH_POSITION:
			// relocate x to Range
			if (searchY < startY) return 0;
			// Clamps searchX into the line's horizontal span, so that points beside the text still
			// hit the first or last character.
			if (searchX < startX) {
				searchX = startX;
			} else if (searchX > startX + width - 1) {
				searchX = startX + width - 1;
			}
			break;
		default: break; 
		}
		
		// perform layout for each visual line
		while (pos < runs.length()) {
			int lineEnd = findLineEnd(runs, pos);
			// Each visual line ends at the hard line end or at the wrap point, whichever comes
			// first.
			int to = pos + MathUtil.abs(findWrapPoint(runs, pos, lineEnd, width));
			int offsetX;
			switch (kerning) {
			case POPULAR:
				// Right-to-left lines start from their right edge, because layoutSegment moves x
				// left before drawing each glyph.
				if (layout == TextDirection.L2R) offsetX = 0;
				else offsetX = measureRange(runs, pos, to);
				break;
			case CENTRED:
				int w = measureRange(runs, pos, to);
				if (layout == TextDirection.L2R) offsetX = (width - w) / 2;
				else offsetX = (width + w) / 2;
				break;
			case POPULAR_OPPOSITE:
				if (layout == TextDirection.L2R) offsetX = width - measureRange(runs, pos, to);
				else offsetX = width;
				break;
			// Any mode still unresolved here, such as an alignment value passed as kerning, raises
			// an exception.
			default:
				throw new RuntimeBootException("Font flow not implemented: " + kerning);
			}
			
			switch (stage) {
			case SEARCH_POSITION:
				// The first line whose bottom lies below searchY is the one that is hit-tested.
				if (searchY < startY + lineHeight) {
					return layoutSegment(stage, searchX, location, position, p, startX + offsetX, startY, runs, layout, 0, fx, pos, to);
				}
				break;
			case SEARCH_LOCATION:
				// relocate
				if (position <= to * 2) {
					// Picks the first line whose end is at or after the caret position.
					layoutSegment(stage, searchX, location, position, p, startX + offsetX, startY, runs, layout, 0, fx, pos, to);
					return -1;
				}
				break;
			default:
				// paint layout
				layoutSegment(stage, searchX, location, position, p, startX + offsetX, startY, runs, layout, 0, fx, pos, to);
				// extend the highlight to the line end if it continues on the next line
				if (kerning == KerningMode.POPULAR && runs.length() >= 2 && to >= 1 && to < runs.length()) {
					// A styled fill continues to the box edge when the characters on both sides of
					// the break carry an equal getSize value.
					Style styleL = runs.styleAt(to-1);
					Style styleR = runs.styleAt(to);
					if (styleL != null && styleL.hasSize() && styleR != null && styleR.hasSize() && styleL.getSize() == styleR.getSize()) {
						int bw = measureRange(runs, pos, to);
						// Fills are drawn with a 2x2 source block from the middle of the '■'
						// glyph. The right and bottom fields give the glyph's source position, and
						// left and top give its size.
						CharWidths bullet = _style.findGlyph('■');
						if (bullet != null) {
							// The fill colour is the getSize value scaled by 0.75 through
							// ArgbColors.scaleAll.
							p.drawImageRegionTinted(_bitmap, startX + offsetX + bw, startY, width - bw, _style.lineHeight, bullet.right + (bullet.left >> 1) - 1, bullet.bottom + (bullet.top >> 1) - 1, 2f, 2f, ArgbColors.scaleAll(styleL.getSize(), 0.75f));
						}
					}
				} 
				break; 
			}
			// Skips one whitespace character at a soft break, matching layoutWrapped.
			if (to < runs.length() && TextDirection.isLayoutWhitespace(runs.charAt(to))) to++;
			pos = to;
			// startY ends one line below the last line, which SEARCH_LOCATION uses for a caret
			// after the end.
			startY += lineHeight;
		}
		
		// finish layout... check for search location
		switch (stage) {
		case SEARCH_POSITION:
			// Below every line, the caret goes after the last character.
			return runs.length() * 2;
		case SEARCH_LOCATION:
			switch (kerning) {
			case POPULAR:
				location.posX = startX;
				break;
			case CENTRED:
				location.posX = width / 2;
				break;
			case POPULAR_OPPOSITE:
				location.posX = width;
				break;
			default:
				throw new RuntimeBootException("Font flow not implemented: " + kerning);
			}
			// A caret past the end is placed on the line after the last one.
			location.posY = startY;
			return -1;
		default:
			return -1;
		}
	}
	
	/**
	 * Walks the characters from start to end at one bidi level. When a higher level begins, it
	 * recurses into that run. It returns when a character drops below level, or at end. In
	 * right-to-left runs x is the right edge, and it moves left.
	 */
	private int layoutSegment(RenderStage stage, int searchX, TextPosition location, int position, Painter p, int x, int y, BidiLevels runs, TextDirection layout, int level, Blender fx, int start, int end) {
		// paint layout
		CharWidths previous = null;
		while (start < end) {
			int l = runs.getLevelAt(start);
			// A lower level ends this nested run, and the caller continues from there.
			if (l < level) break;
			if (l > level) {	// levelled text?
				// compute size of this section
				TextDirection layoutL = runs.getDirectionAt(start);
				int levelL = runs.getLevelAt(start);
				int endL = 1;
				// The nested run covers every following character whose level is at least levelL,
				// including deeper levels, which the recursion handles.
				for (int i = start + 1; i < end && runs.getLevelAt(i) >= levelL; i++) ++endL;
				endL += start;
				// invert to accommodate for bi-directional text
				int w = measureRange(runs, start, endL);
				int offset;
				// A run in the opposite direction starts from its far edge. A left-to-right run
				// inside right-to-left text starts w pixels to the left; a right-to-left run
				// inside left-to-right text starts w pixels to the right.
				if (layout == layoutL) offset = 0;
				else offset = layoutL == TextDirection.L2R ? -w : w;
				switch (stage) {
				case SEARCH_POSITION:
					// Only a nested run whose span contains searchX is searched.
					if ((layoutL == TextDirection.L2R && searchX >= x+offset && searchX <= x+offset+w) ||
						(layoutL == TextDirection.R2L && searchX <= x+offset && searchX >= x+offset-w)) {
						try {
							return layoutSegment(stage, searchX, location, position, p, x + offset, y, runs, layoutL, levelL, fx, start, endL);
						} catch (Exception err) {
							Log.error(err, "Error finding position.");
							return start;
						}
					} break;
				case SEARCH_LOCATION:
					// relocate
					if (position < endL * 2) {
						return layoutSegment(stage, searchX, location, position, p, x + offset, y, runs, layoutL, levelL, fx, start, endL);
					}
					break;
				default:
					// paint layout
					layoutSegment(stage, searchX, location, position, p, x + offset, y, runs, layoutL, levelL, fx, start, endL);
					break;
				}
				// After the nested run, x moves by its width in the enclosing direction.
				start = endL;
				x += layout == TextDirection.L2R ? w : -w;
				continue;
			}
			
			char c = runs.charAt(start);
			Style style = runs.styleAt(start);
			CharWidths glyph = (style != null && style.hasEmphasis()) ? _style.getGlyph(c) : _style.findGlyph(c);
			// Characters without a glyph are skipped, and previous is left unchanged.
			if (glyph == null) {
				++start;
				continue;
			}
			if (layout == TextDirection.L2R) {
				if (previous != null) x += previous.widthOf(c);
			} else {
				if (previous != null) x -= previous.widthOf(c);
				x -= glyph.advance;	// align x with right side...
			}
			switch (stage) {
			// In a left-to-right glyph, a hit in the left half returns its leading edge 2*i. A hit
			// in the right half returns 2*i+1 at the end or at a level change, otherwise 2*i+2,
			// which is the next character's leading edge.
			case SEARCH_POSITION:
				if (layout == TextDirection.L2R) {
					if (searchX >= x && searchX <= x + glyph.advance) {
						if (searchX >= (x + glyph.advance / 2)) {
							if (start + 1 < runs.length() && level != runs.getLevelAt(start+1) || start + 1 >= runs.length()) {
								return start * 2 + 1;
							}
							return start * 2 + 2;
						}
						return start * 2;
					}
				} else {
					// Mirrors the left-to-right case. The end-of-text case returns the trailing
					// edge only when this run's direction differs from the paragraph direction.
					if (searchX <= x + glyph.advance && searchX >= x) {
						if (searchX <= x + glyph.advance / 2) {
							if (start + 1 < runs.length() && level != runs.getLevelAt(start+1) || start + 1 >= runs.length() && layout != runs.getDirection()) {
								return start * 2 + 1;
							}
							return start * 2 + 2;
						}
						return start * 2;
					}
				}
				break;
			case SEARCH_LOCATION:
				// An even position maps to the leading edge and an odd one to the trailing edge.
				// For right-to-left text the leading edge is x + advance.
				if (position <= start * 2 + 1) {
					if (layout == TextDirection.L2R) {
						if (position <= start * 2) {
							location.posX = x;
							location.posY = y;
							return -1;
						}
						location.posX = x + glyph.advance;
						location.posY = y;
						return -1;
					}
					if (position <= start * 2) {
						location.posX = x + glyph.advance;
						location.posY = y;
						return -1;
					}
					location.posX = x;
					location.posY = y;
					return -1;
				}
				break;  
			default:
				int px;
				// A combining mark is pulled back over the preceding glyph. For left 8 and
				// paddings of 1 and 1, pl is 7, so px = x - kerning - 5; drawGlyph adds kerning
				// back.
				if (CombiningMarks.isCombining(c)) {
					int pl = glyph.left - _style.padding.getLeft() - _style.padding.getRight() + 1;
					px = x - glyph.kerning - (pl / 2) - 2;
				} else {
					px = x;
				}
				// paint glyph
				drawGlyph(stage, p, glyph, px, y, fx, runs.styleAt(start));
				break;
			}
			// Only left-to-right text advances after drawing; right-to-left text already stepped
			// left before drawing.
			if (layout == TextDirection.L2R) {
				x += glyph.advance;
			}
			previous = glyph;
			++start;
		}
		// finish layout... check for search location
		switch (stage) {
		case SEARCH_POSITION:
			// The search missed every glyph, so the caret goes to the end of this run.
			return end * 2;
		case SEARCH_LOCATION:
			location.posX = x;
			location.posY = y;
			return -1;
		default:
			return -1;
		}
	}

	/**
	 * Copies one glyph's region from the bitmap to (x, y) and adds its style decorations.
	 * RENDER_PART passes skip the fills, italic shading, links and strike-through, and keep their
	 * flat blender.
	 */
	private void drawGlyph(RenderStage stage, Painter p, CharWidths w, int x, int y, Blender fx, Style style) {
		float sourceDY, sourceHeight;
		if (isScaled) {
			double padding = _style.padding.getTop();
			double base = _style.base;
			double offset = base - (w.spacing + padding);
			// Glyphs whose top reaches within 2 pixels of capHeight use scaleX, and the rest use
			// scaleY, matching the two snapped sizes computed in draw.
			double scale = offset >= _style.capHeight - 2 ? scaleX : scaleY;
			sourceDY = (float) (p.sample(x, (float) (y + base)) - (offset + padding) * scale);
			sourceHeight = (float) (w.top * scale);
		} else {
			sourceDY = y + w.spacing;
			sourceHeight = w.top;
		}
		// Without a style, the glyph is drawn directly with the pass blender.
		if (style == null) {
			p.drawImageRegionWith(_bitmap, x + w.kerning, sourceDY, w.left, sourceHeight, w.right, w.bottom, w.left, w.top, fx);
			return;
		}
		// The transform is applied around (x, y) and undone by popTransform at the end of this
		// method.
		if (style.isSubscript()) {
			p.translate(x, y);
			p.setTransform(-1f, -1f, 1f, -1f, 1f, 1f, -1f, 1f, 4.55f, -1f, 6.55f, -1f, 6f, 1f, 4f, 1f);
			p.translate(-x, -y);
		}
		// The four style spacing values adjust the destination x, y, width and height, in that
		// order.
		float ix = x + style.getSpacingLeft(this, w) + w.kerning;
		float iy = sourceDY + style.getSpacingRight(this, w);
		float iw = w.left + style.getSpacingTop(this, w);
		float ih = sourceHeight + style.getSpacingBottom(this, w);
		// highlight?
		if (style.hasSize() && stage != RenderStage.RENDER_PART) {
			CharWidths bullet = _style.findGlyph('■');
			// Fills the glyph cell, advance wide and one line high, with the getSize value as the
			// tint colour.
			if (bullet != null) p.drawImageRegionTinted(_bitmap, x, y, w.advance, _style.lineHeight, bullet.right + (bullet.left >> 1) - 1, bullet.bottom + (bullet.top >> 1) - 1, 2f, 2f, style.getSize());
		}
		if (style.isItalic() && stage != RenderStage.RENDER_PART) {
			CharWidths bullet = _style.findGlyph('■');
			if (bullet != null) {
				int color;
				// The overlay is faintly light or faintly dark depending on the value fx blends
				// for a zero sample.
				if ((fx.blend(0, 0, 0, 0, 1f, 1f) & 0x008_000000) != 0) {
					color = 0x10ffffff;
				} else {
					color = 0x20000000;
				}
				p.drawImageRegionTinted(_bitmap, x, y + 1, w.advance, _style.lineHeight - 1, bullet.right + (bullet.left >> 1) - 1, bullet.bottom + (bullet.top >> 1) - 1, 2f, 2f, color);
			}
		}
		if (style.hasLink() && stage != RenderStage.RENDER_PART) {
			// center the image vertically within the line
			Surface link = style.getLink();
			if (link != null) {
				float ax = x;
				// Example: lineHeight 20 and an image 12 high give ay = y + 4 - 1 = y + 3.
				float ay = y + ((_style.lineHeight - link.getHeight()) / 2) - 1;
				float sx = p.getX(), sy = p.getY();
				// Rounds the position to whole device pixels under the painter's x and y factors.
				p.translate(MathUtil.round(ax * sx) / sx, MathUtil.round(ay * sy) / sy);
				p.setShader((Shader) null);
				link.draw(p, 0, 0, link.getWidth(), link.getHeight(), (style.hashCode() & 0xff_ffff) / 100 + BootController.systemInfo.getTime());
				p.unbind();
				p.finish();
			}
		}
		// Partial passes keep their flat colour; only full passes let the style change the
		// blender.
		Blender text = (stage != RenderStage.RENDER_PART) ? style.apply(fx) : fx;
		// Bold superscript is drawn only in RENDER_MAIN_BOLD_OK, so the shadow-bold path does not
		// thicken it twice.
		if (style.isSuperscript() && stage == RenderStage.RENDER_MAIN_BOLD_OK) {
			switch (_style.genre) {
			case SMOOTH_SDF:
				p.setShader(Shader.SDF_BOLD);
				p.drawImageRegionWith(_bitmap, ix, iy, iw, ih, w.right, w.bottom, w.left, w.top, text);
				p.unbind();
				break;
			case SMOOTH_SDF_DENSE:
				p.setShader(Shader.CDF_BOLD);
				p.drawImageRegionWith(_bitmap, ix, iy, iw, ih, w.right, w.bottom, w.left, w.top, text);
				p.unbind();
				break;
			default:
				p.pushTint(0xe0ffffff);
				p.drawImageRegionWith(_bitmap, ix, iy, iw, ih, w.right, w.bottom, w.left, w.top, text);
				p.drawImageRegionWith(_bitmap, ix + 1, iy, iw, ih, w.right, w.bottom, w.left, w.top, text);
				p.popState();
				break;
			}
		} else {
			p.drawImageRegionWith(_bitmap, ix, iy, iw, ih, w.right, w.bottom, w.left, w.top, text);
		}
		if (style.isUnderline()) {
			// Stretches a 2-pixel-wide column from the middle of '_' across the glyph's advance.
			// Unlike strike-through, it is drawn in every stage.
			CharWidths bullet = _style.findGlyph('_');
			if (bullet != null) {
				float by;
				if (isScaled) {
					by = y + bullet.spacing;
				} else {
					by = y + bullet.spacing;
				}
				p.drawImageRegionWith(_bitmap, x, by, w.advance, bullet.top, bullet.right + (bullet.left >> 1) - 1, bullet.bottom, 2f, bullet.top, text);
			}
		}
		// Strike-through uses the '-' glyph the same way, and only outside RENDER_PART passes.
		if (style.isStrike() && stage != RenderStage.RENDER_PART) {
			CharWidths bullet = _style.findGlyph('-');
			if (bullet != null) {
				float by;
				if (isScaled) {
					by = y + bullet.spacing;
				} else {
					by = y + bullet.spacing;
				}
				p.drawImageRegionWith(_bitmap, x, by, w.advance, bullet.top, bullet.right + (bullet.left >> 1) - 1, bullet.bottom, 2f, bullet.top, text);
			}
		}
		if (style.isSubscript()) {
			// Finishes the pending drawing before the subscript transform is removed, and again
			// after it is removed.
			p.finish();
			p.popTransform();
			p.finish();
		}
	}

	@Override
	public TextRenderer copy() {
		// The copy refers to the same BitmapFont and ScaleSettings objects, but gets its own
		// shared metrics, wrapper and scale fields.
		return new MonospacedFont(_style, _bitmap);
	}
}

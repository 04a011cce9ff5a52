/*
 * Wraps another text renderer and presents it at a fixed factor. Sizes the delegate reports, such
 * as widths, line height and line counts, are multiplied by the factor and rounded up. Width
 * limits and coordinates coming in are divided by it first, so the delegate always measures and
 * lays out in its own units. Drawing pushes the factor onto the painter, hands the delegate the
 * divided coordinates, then resets the painter. Instances come only from fitWidth, ofScale or
 * copy.
 */
package com.elvovex.lib.a.e.text;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/** Internal scaled font renderer. */
public final class ScaledTextRenderer extends DelegatingTextRenderer {
	
	/**
	 * Applied on top of the delegate's own scale; set only by ofScale and copy.
	 */
	private float scale;
	
	
	private ScaledTextRenderer(TextRenderer delegate) {
		super(delegate);
	}
	
	/**
	 * The factor is the target divided by the delegate's scale: a delegate scale of 2 with
	 * maxWidth 4 gives a factor of 2, and getScale then reports 4.
	 */
	public static ScaledTextRenderer fitWidth(TextRenderer delegate, float maxWidth) {
		return ofScale(delegate, maxWidth / delegate.getScale());
	}
	
	public static ScaledTextRenderer ofScale(TextRenderer delegate, float scale) {
		ScaledTextRenderer result = new ScaledTextRenderer(delegate);
		result.scale = scale;
		return result;
	}

	@Override
	public int widthOf(int minus) {
		// With a factor of 1.5, a delegate width of 7 becomes ceil(10.5) = 11, never less than the
		// exact scaled size.
		return MathUtil.ceil(scale * delegate.widthOf(minus));
	}
	
	/**
	 * Both branches scale the same way; only the kerning flag passed on differs.
	 */
	@Override
    public int widthOf(final char minus, final boolean useKerning) {
		// kerned width is returned after upscale
		if (useKerning) return MathUtil.ceil(scale * delegate.widthOf(minus, true));
		// else return after upscale
		return MathUtil.ceil(scale * delegate.widthOf(minus, false));
    }

	@Override
    public int widthOf(final CharSequence str) {
        return MathUtil.ceil(scale * delegate.widthOf(str));
    }

	@Override
	public int widthOf(final CharSequence str, final int minus) {
        // The limit is floored into delegate units so the delegate never gets more room than
        // allowed: 100 at 1.5 becomes 66, and the measured width is then scaled back up.
        return MathUtil.ceil(scale * delegate.widthOf(str, MathUtil.floor(minus / scale)));
	}

	@Override
	public int get() {
		return MathUtil.ceil(scale * delegate.get());
	}

	// FOR LINE BREAKS & CURSOR POSITIONING ---

	@Override
	public int lineCount(CharSequence str) {
		return MathUtil.ceil(scale * delegate.lineCount(str));
	}
	
	@Override
	public int lineCount(CharSequence str, int minus) {
		// Same conversion as the limited width: limit down into delegate units, result back up.
		return MathUtil.ceil(scale * delegate.lineCount(str, MathUtil.floor(minus / scale)));
	}
	
	// --- Drawing Area Information ---
	
	@Override
	public float getScale() {
		// multiply on top of other scales!
		return delegate.getScale() * scale;
	}
	
	@Override
	public int indexAt(int plus, int line, CharSequence str, int minus, int boundsHeight, KerningMode horizontalAlignment, KerningMode verticalAlignment) {
		// Hit coordinates and limits are all floored into delegate units; the returned character
		// index needs no conversion.
		return delegate.indexAt(MathUtil.floor(plus / scale), MathUtil.floor(line / scale), str, MathUtil.floor(minus / scale), MathUtil.floor(boundsHeight / scale), horizontalAlignment, verticalAlignment);
	}

	@Override
	public void locate(TextPosition dst, int plus, CharSequence str, int minus, int boundsHeight, KerningMode horizontalAlignment, KerningMode verticalAlignment) {
		// The character index passes unchanged, and here the limits are rounded up rather than
		// floored; the delegate fills dst in its own units, which are then scaled back.
		delegate.locate(dst, plus, str, MathUtil.ceil(minus / scale), MathUtil.ceil(boundsHeight / scale), horizontalAlignment, verticalAlignment);
		dst.posX = MathUtil.ceil(dst.posX * scale);
		dst.posY = MathUtil.ceil(dst.posY * scale);
	}

	// --- Text Drawing ---
	
	@Override
	public int breakIndex(CharSequence str, int in, int out, int minus, boolean restOfWord) {
		// Only the width limit is converted; the start index and format width pass through, and
		// the returned character index is not scaled.
		return delegate.breakIndex(str, in, out, MathUtil.ceil(minus / scale), restOfWord);
	}

	@Override
	public void draw(Painter painter, CharSequence str, int plus, int line, int minus, int boundsHeight, KerningMode horizontalAlignment, KerningMode verticalAlignment) {
		// The delegate draws at coordinates divided by the factor, which the pushed painter scale
		// maps back; reset must follow so the factor does not stay on the painter for later
		// drawing.
		painter.pushScale(scale);
		delegate.draw(painter, str, MathUtil.ceil(plus / scale), MathUtil.ceil(line / scale), MathUtil.ceil(minus / scale), MathUtil.ceil(boundsHeight / scale), horizontalAlignment, verticalAlignment);
		painter.reset();
	}
	
	@Override
	public void draw(Painter painter, CharSequence str, int color, int plus, int line, int minus, int boundsHeight) {
		painter.pushScale(scale);
		delegate.draw(painter, str, color, MathUtil.ceil(plus / scale), MathUtil.ceil(line / scale), MathUtil.ceil(minus / scale), MathUtil.ceil(boundsHeight / scale));
		painter.reset();
	}
	
	@Override
	public void draw(Painter painter, CharSequence str, int color, int plus, int line, int minus, int boundsHeight, KerningMode horizontalAlignment, KerningMode verticalAlignment) {
		painter.pushScale(scale);
		delegate.draw(painter, str, color, MathUtil.ceil(plus / scale), MathUtil.ceil(line / scale), MathUtil.ceil(minus / scale), MathUtil.ceil(boundsHeight / scale), horizontalAlignment, verticalAlignment);
		painter.reset();
	}
	
	@Override
	public void draw(Painter painter, CharSequence str, TextEffects style, int plus, int line, int minus, int boundsHeight) {
		painter.pushScale(scale);
		delegate.draw(painter, str, style, MathUtil.ceil(plus / scale), MathUtil.ceil(line / scale), MathUtil.ceil(minus / scale), MathUtil.ceil(boundsHeight / scale));
		painter.reset();
	}
	
	@Override
	public void draw(Painter painter, CharSequence str, TextEffects style, int plus, int line, int minus, int boundsHeight, KerningMode horizontalAlignment, KerningMode verticalAlignment) {
		painter.pushScale(scale);
		delegate.draw(painter, str, style, MathUtil.ceil(plus / scale), MathUtil.ceil(line / scale), MathUtil.ceil(minus / scale), MathUtil.ceil(boundsHeight / scale), horizontalAlignment, verticalAlignment);
		painter.reset();
	}
	
	@Override
	public TextRenderer copy() {
		// Wraps a copy of the delegate rather than this delegate, keeping the same factor.
		ScaledTextRenderer result = new ScaledTextRenderer(delegate.copy());
		result.scale = scale;
		return result;
	}
	
}

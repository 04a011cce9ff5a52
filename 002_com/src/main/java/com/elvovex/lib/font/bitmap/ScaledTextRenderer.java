/*
 * Wraps a renderer and multiplies its widths and heights by a fixed scale, flooring to whole
 * pixels, so with scale 1.5 a 7-pixel width reads 10. Coordinates and clip values going in are
 * divided by the scale instead.
 */
package com.elvovex.lib.font.bitmap;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.boot.core.draw.Graphics;
import com.elvovex.lib.math.MathUtil;

public class ScaledTextRenderer extends DelegatingTextRenderer {

	private float scale;

	public ScaledTextRenderer(TextRenderer delegate, float scale) {
		super(delegate);
		this.scale = scale;
	}

	@Override
	public int charWidth(int c) {
		return MathUtil.floor(scale * delegate.charWidth(c));
	}

	@Override
	public int textWidth(CharSequence text) {
		return MathUtil.floor(scale * delegate.textWidth(text));
	}

	@Override
	public int rangeWidth(CharSequence text, int start, int end) {
		return MathUtil.floor(scale * delegate.rangeWidth(text, start, end));
	}

	@Override
	public int widthBefore(CharSequence text, int index) {
		// The index is divided by scale, floored and raised by one before the delegate call: with
		// scale 2 and index 5 the delegate measures up to index 3, and that width is doubled.
		return MathUtil.floor(scale * delegate.widthBefore(text, 1 + MathUtil.floor(index / scale)));
	}

	@Override
	public int getHeight() {
		return MathUtil.floor(scale * delegate.getHeight());
	}

	@Override
	public int endWidth(CharSequence text) {
		return MathUtil.floor(scale * delegate.endWidth(text));
	}

	@Override
	public int endWidthBefore(CharSequence text, int index) {
		return MathUtil.floor(scale * delegate.endWidthBefore(text, 1 + MathUtil.floor(index / scale)));
	}

	@Override
	public boolean isSupported(char c) {
		return delegate.isSupported(c);
	}

	@Override
	public int adjustPoint(int pX, int pY, CharSequence text, KerningMode alignX, KerningMode alignY, int clipX, int clipY) {
		return delegate.adjustPoint(MathUtil.round(pX/scale), MathUtil.round(pY/scale), text, alignX, alignY, MathUtil.floor(clipX/scale), MathUtil.floor(clipY/scale));
	}

	@Override
	public void layoutBounds(Offset o, int textLength, CharSequence charSequence, KerningMode alignX,
			KerningMode alignY, int clipX, int clipY) {
		delegate.layoutBounds(o, textLength, charSequence, alignX, alignY, MathUtil.floor(clipX/scale), MathUtil.floor(clipY/scale));
		// convert coordinates to full size
		o.x *= scale;
		o.y *= scale;
	}

	@Override
	public void draw(Graphics context, CharSequence text, int textStart, KerningMode alignX, KerningMode alignY,
			int pX, int pY, int clipX, int clipY) {
		// The delegate draws at coordinates divided by scale inside this scale transform;
		// popTransform must follow so that later drawing on the context is not scaled.
		context.pushScale(scale);
		delegate.draw(context, text, textStart, alignX, alignY, MathUtil.floor(pX/scale), MathUtil.floor(pY/scale), MathUtil.floor(clipX/scale), MathUtil.floor(clipY/scale));
		context.popTransform();
	}

}

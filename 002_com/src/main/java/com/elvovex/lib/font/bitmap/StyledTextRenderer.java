/*
 * Wraps a renderer and adds a text effect picked by the style's type: metrics grow by the effect's
 * offsets, and draw paints extra copies of the text beneath the main text. Every method switches
 * on the type separately, so a new TextEffect constant needs a case in each switch; otherwise the
 * default logs an error and returns the delegate's plain value, and draw paints nothing.
 */
package com.elvovex.lib.font.bitmap;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.text.glyph.StyledText;
import com.elvovex.lib.math.MathUtil;

public class StyledTextRenderer extends DelegatingTextRenderer {

	/**
	 * Assigned only in the constructor; its type and offsets are read afresh on every call.
	 */
	private TextStyle style;

	public StyledTextRenderer(TextRenderer delegate, TextStyle style) {
		super(delegate);
		this.style = style;
	}

	/**
	 * SHADOW adds |offsetX| because the shadow may sit left or right, BOLD adds offsetX once,
	 * OUTLINE and GLOW add it twice since their copies span 0 to 2*offsetX, and EMBOSS and ENGRAVE
	 * add nothing; with OUTLINE offset 1 a 6-pixel glyph measures 8.
	 */
	@Override
	public int charWidth(int c) {
		switch (style.getType()) {
		case PLAIN:
			return delegate.charWidth(c);
		case SHADOW:
			return delegate.charWidth(c) + MathUtil.abs(style.getOffsetX());
		case BOLD:
			return delegate.charWidth(c) + style.getOffsetX();
		case OUTLINE:
			return delegate.charWidth(c) + 2*style.getOffsetX();
		case EMBOSS:
			return delegate.charWidth(c);
		case ENGRAVE:
			return delegate.charWidth(c);
		case GLOW:
			return delegate.charWidth(c) + 2*style.getOffsetX();
		default:
			Log.error("Style not implemented: " + style.getType());
			return delegate.charWidth(c);
		}
	}

	/**
	 * The margin is added once to the whole text, not per character, so with BOLD offset 1 a
	 * 30-pixel string measures 31.
	 */
	@Override
	public int textWidth(CharSequence text) {
		switch (style.getType()) {
		case PLAIN:
			return delegate.textWidth(text);
		case SHADOW:
			return delegate.textWidth(text) + MathUtil.abs(style.getOffsetX());
		case BOLD:
			return delegate.textWidth(text) + style.getOffsetX();
		case OUTLINE:
			return delegate.textWidth(text) + 2*style.getOffsetX();
		case EMBOSS:
			return delegate.textWidth(text);
		case ENGRAVE:
			return delegate.textWidth(text);
		case GLOW:
			return delegate.textWidth(text) + 2*style.getOffsetX();
		default:
			Log.error("Style not implemented: " + style.getType());
			return delegate.textWidth(text);
		}
	}

	/**
	 * An empty range still gets the margin: with OUTLINE offset 1, rangeWidth(text, 0, 0) is the
	 * delegate's value plus 2. BaseTextRenderer.indexAtWidth measures every prefix through this
	 * method, so the margin counts in each comparison with the target width.
	 */
	@Override
	public int rangeWidth(CharSequence text, int start, int end) {
		switch (style.getType()) {
		case PLAIN:
			return delegate.rangeWidth(text, start, end);
		case SHADOW:
			return delegate.rangeWidth(text, start, end) + MathUtil.abs(style.getOffsetX());
		case BOLD:
			return delegate.rangeWidth(text, start, end) + style.getOffsetX();
		case OUTLINE:
			return delegate.rangeWidth(text, start, end) + 2*style.getOffsetX();
		case EMBOSS:
			return delegate.rangeWidth(text, start, end);
		case ENGRAVE:
			return delegate.rangeWidth(text, start, end);
		case GLOW:
			return delegate.rangeWidth(text, start, end) + 2*style.getOffsetX();
		default:
			Log.error("Style not implemented: " + style.getType());
			return delegate.rangeWidth(text, start, end);
		}
	}
	
	/**
	 * The margin is added at every index, including 0, so with SHADOW offset -2 the result is the
	 * delegate's value plus 2.
	 */
	@Override
	public int widthBefore(CharSequence text, int index) {
		switch (style.getType()) {
		case PLAIN:
			return delegate.widthBefore(text, index);
		case SHADOW:
			return delegate.widthBefore(text, index) + MathUtil.abs(style.getOffsetX());
		case BOLD:
			return delegate.widthBefore(text, index) + style.getOffsetX();
		case OUTLINE:
			return delegate.widthBefore(text, index) + 2*style.getOffsetX();
		case EMBOSS:
			return delegate.widthBefore(text, index);
		case ENGRAVE:
			return delegate.widthBefore(text, index);
		case GLOW:
			return delegate.widthBefore(text, index) + 2*style.getOffsetX();
		default:
			Log.error("Style not implemented: " + style.getType());
			return delegate.widthBefore(text, index);
		}
	}
	
	/**
	 * Heights use offsetY in the same pattern as widths, except that EMBOSS and ENGRAVE add
	 * |offsetY| because their shaded copy sits sY pixels above or below the text; newEmboss(true)
	 * has offsetY -1, so the height grows by 1.
	 */
	@Override
	public int getHeight() {
		switch (style.getType()) {
		case PLAIN:
			return delegate.getHeight();
		case SHADOW:
			return delegate.getHeight() + MathUtil.abs(style.getOffsetY());
		case BOLD:
			return delegate.getHeight() + style.getOffsetY();
		case OUTLINE:
			return delegate.getHeight() + 2*style.getOffsetY();
		case EMBOSS:
			return delegate.getHeight() + MathUtil.abs(style.getOffsetY());
		case ENGRAVE:
			return delegate.getHeight() + MathUtil.abs(style.getOffsetY());
		case GLOW:
			return delegate.getHeight() + 2*style.getOffsetY();
		default:
			Log.error("Style not implemented: " + style.getType());
			return delegate.getHeight();
		}
	}

	/**
	 * The vertical extent uses offsetY with the same margins as getHeight, so OUTLINE with offset
	 * 2 adds 4 pixels.
	 */
	@Override
	public int endWidth(CharSequence text) {
		switch (style.getType()) {
		case PLAIN:
			return delegate.endWidth(text);
		case SHADOW:
			return delegate.endWidth(text) + MathUtil.abs(style.getOffsetY());
		case BOLD:
			return delegate.endWidth(text) + style.getOffsetY();
		case OUTLINE:
			return delegate.endWidth(text) + 2*style.getOffsetY();
		case EMBOSS:
			return delegate.endWidth(text) + MathUtil.abs(style.getOffsetY());
		case ENGRAVE:
			return delegate.endWidth(text) + MathUtil.abs(style.getOffsetY());
		case GLOW:
			return delegate.endWidth(text) + 2*style.getOffsetY();
		default:
			Log.error("Style not implemented: " + style.getType());
			return delegate.endWidth(text);
		}
	}
	
	/**
	 * Same vertical margins as endWidth, added whatever the index.
	 */
	@Override
	public int endWidthBefore(CharSequence text, int index) {
		switch (style.getType()) {
		case PLAIN:
			return delegate.endWidthBefore(text, index);
		case SHADOW:
			return delegate.endWidthBefore(text, index) + MathUtil.abs(style.getOffsetY());
		case BOLD:
			return delegate.endWidthBefore(text, index) + style.getOffsetY();
		case OUTLINE:
			return delegate.endWidthBefore(text, index) + 2*style.getOffsetY();
		case EMBOSS:
			return delegate.endWidthBefore(text, index) + MathUtil.abs(style.getOffsetY());
		case ENGRAVE:
			return delegate.endWidthBefore(text, index) + MathUtil.abs(style.getOffsetY());
		case GLOW:
			return delegate.endWidthBefore(text, index) + 2*style.getOffsetY();
		default:
			Log.error("Style not implemented: " + style.getType());
			return delegate.endWidthBefore(text, index);
		}
	}
	
	@Override
	public boolean isSupported(char c) {
		// same as core
		return delegate.isSupported(c);
	}
	
	/**
	 * SHADOW moves the point by |offset| on an axis only when that offset is negative, so offsets
	 * (-2, 3) shift it by (2, 0); every other effect adds offsetX and offsetY unchanged. The
	 * delegate then computes the result from the shifted point.
	 */
	@Override
	public int adjustPoint(int pX, int pY, CharSequence text, KerningMode alignX, KerningMode alignY, int clipX, int clipY) {
		switch (style.getType()) {
		case PLAIN:
			break;
		case SHADOW:
			// compensate for negative shadow offsets
			if (style.getOffsetX() < 0) {
				pX -= style.getOffsetX();
			}
			if (style.getOffsetY() < 0) {
				pY -= style.getOffsetY();
			}
			break;
		case BOLD:
			pX += style.getOffsetX();
			pY += style.getOffsetY();
			break;
		case OUTLINE:
			pX += style.getOffsetX();
			pY += style.getOffsetY();
			break;
		case EMBOSS:
			pX += style.getOffsetX();
			pY += style.getOffsetY();
			break;
		case ENGRAVE:
			pX += style.getOffsetX();
			pY += style.getOffsetY();
			break;
		case GLOW:
			pX += style.getOffsetX();
			pY += style.getOffsetY();
			break;
		default:
			Log.error("Style not implemented: " + style.getType());
			break;
		}
		return delegate.adjustPoint(pX, pY, text, alignX, alignY, clipX, clipY);
	}

	/**
	 * The delegate fills o first; its x and y are then shifted by the same rules adjustPoint
	 * applies to a point, and o.advance keeps the delegate's value.
	 */
	@Override
	public void layoutBounds(Offset o, int textLength, CharSequence charSequence, KerningMode alignX, KerningMode alignY,
			int clipX, int clipY) {
		delegate.layoutBounds(o, textLength, charSequence, alignX, alignY, clipX, clipY);
		// shift the offset by the style's offsets
		switch (style.getType()) {
		case PLAIN:
			break;
		case SHADOW:
			// only negative shadow offsets are compensated
			int sX = style.getOffsetX(); 
			int sY = style.getOffsetY();
			if (sX < 0) {
				o.x -= sX;
			}
			if (sY < 0) {
				o.y -= sY;
			}
			break;
		case BOLD:
			o.x += style.getOffsetX();
			o.y += style.getOffsetY();
			break;
		case OUTLINE:
			o.x += style.getOffsetX();
			o.y += style.getOffsetY();
			break;
		case EMBOSS:
			o.x += style.getOffsetX();
			o.y += style.getOffsetY();
			break;
		case ENGRAVE:
			o.x += style.getOffsetX();
			o.y += style.getOffsetY();
			break;
		case GLOW:
			o.x += style.getOffsetX();
			o.y += style.getOffsetY();
			break;
		default:
			Log.error("Style not implemented: " + style.getType());
			break;
		}
	}

	/**
	 * textStart is passed in the color position of each main-text call, so it carries the text
	 * color. Effect layers are painted first and the main text last so that it ends on top;
	 * reordering the calls changes which layer shows.
	 */
	@Override
	public void draw(Renderer context, CharSequence text, int textStart, KerningMode alignX, KerningMode alignY,
			int pX, int pY, int clipX, int clipY) {
		// styled text is drawn as a plain string for the effect layers
		CharSequence plainText = (text instanceof StyledText) ? text.toString() : text;
		switch (style.getType()) {
		case PLAIN:
			delegate.draw(context, text, textStart, alignX, alignY, pX, pY, clipX, clipY);
			break;
		// With a negative offset the main text moves by |offset| so the shadow stays at the given
		// point: offsets (-1, 1) at (10, 10) put the shadow at (10, 11) and the text at (11, 10).
		case SHADOW:
			int sX = style.getOffsetX(); 
			int sY = style.getOffsetY();
			// compensate for negative shadow offsets
			if (sX < 0) {
				pX -= sX;
			}
			if (sY < 0) {
				pY -= sY;
			}
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX + sX, pY + sY, clipX, clipY);
			delegate.draw(context, text, textStart, alignX, alignY, pX, pY, clipX, clipY);
			break;
		case BOLD:
			// the inner text is the outer text with multiple offset
			sX = style.getOffsetX(); 
			sY = style.getOffsetY();
			// the text color with its alpha scaled by 255/255
			int alpha = ((textStart & 0xff000000) >>> 24) * 255 / 255;
			int boldColor = (alpha & 0xff) << 24 | (textStart & 0x00ffffff);
			// Four copies at (0,0), (sX,0), (sX,sY) and (0,sY) thicken each stroke by the offset;
			// the main text then goes at (sX,sY).
			delegate.draw(context, plainText, boldColor, alignX, alignY, pX, pY, clipX, clipY);
			delegate.draw(context, plainText, boldColor, alignX, alignY, pX+sX, pY, clipX, clipY);
			delegate.draw(context, plainText, boldColor, alignX, alignY, pX+sX, pY+sY, clipX, clipY);
			delegate.draw(context, plainText, boldColor, alignX, alignY, pX, pY+sY, clipX, clipY);
			delegate.draw(context, text, textStart, alignX, alignY, pX+sX, pY+sY, clipX, clipY);
			break;
		case OUTLINE:
			// The copies fill the ring of a 3x3 grid spaced sX and sY apart and leave its centre
			// to the main text: with offset 1 from (0,0) they cover x and y in 0 to 2 except
			// (1,1).
			sX = style.getOffsetX(); 
			sY = style.getOffsetY();
			int x2 = 2*sX; 
			int y2 = 2*sY;
			// corners and edges
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX, pY, clipX, clipY);
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX, pY+sY, clipX, clipY);
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX, pY+y2, clipX, clipY);
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX+sX, pY, clipX, clipY);
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX+sX, pY+y2, clipX, clipY);
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX+x2, pY, clipX, clipY);
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX+x2, pY+sY, clipX, clipY);
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX+x2, pY+y2, clipX, clipY);
			// text over the outline
			delegate.draw(context, text, textStart, alignX, alignY, pX+sX, pY+sY, clipX, clipY);
			break;
		case EMBOSS:
			// Only one copy, shifted by sY, is drawn, and offsetX is not read. newEmboss(true)
			// gives sY -1, so the shaded copy sits one pixel above the text.
			sY = style.getOffsetY();
			// Draw the shaded edge
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX, pY+sY, clipX, clipY);
			// Draw the text 
			delegate.draw(context, text, textStart, alignX, alignY, pX, pY, clipX, clipY);
			break;
		case ENGRAVE:
			// Drawn like EMBOSS; the factories differ only in default color, with non-inverted
			// engrave using 0xffffffff where emboss uses 0xff000000.
			sY = style.getOffsetY();
			// Draw the shaded edge
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX, pY+sY, clipX, clipY);
			// Draw the text 
			delegate.draw(context, text, textStart, alignX, alignY, pX, pY, clipX, clipY);
			break;
		case GLOW:
			// Integer division truncates the half offsets: at the default offset 2, xHalf is 1 and
			// xR is 3, so copies sit at 0, 1, 3 and 4 around the main text at 2. At offset 1,
			// xHalf is 0 and xR is 2, so the inner corners coincide with the outer ones and those
			// spots are painted twice.
			sX = style.getOffsetX(); 
			sY = style.getOffsetY();
			x2 = 2*sX; 
			y2 = 2*sY;
			int xHalf = sX/2;
			int yHalf = sY/2;
			int xR = x2-xHalf; // 3/2sX
			int yR = y2-yHalf; // 3/2sY
			// corners
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX, pY, clipX, clipY);
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX, pY+y2, clipX, clipY);
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX+x2, pY, clipX, clipY);
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX+x2, pY+y2, clipX, clipY);
			// inner corners
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX+xHalf, pY+yHalf, clipX, clipY);
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX+xHalf, pY+yR, clipX, clipY);
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX+xR, pY+yHalf, clipX, clipY);
			delegate.draw(context, plainText, style.getColor(), alignX, alignY, pX+xR, pY+yR, clipX, clipY);
			// center text
			delegate.draw(context, text, textStart, alignX, alignY, pX+sX, pY+sY, clipX, clipY);
			break;
		// Unknown effects only log; nothing is drawn, not even the main text.
		default:
			Log.error("Style not implemented: " + style.getType());
			break;
		}
	}

}

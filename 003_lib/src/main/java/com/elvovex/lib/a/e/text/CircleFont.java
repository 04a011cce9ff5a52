package com.elvovex.lib.a.e.text;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.bidi.BidiFormatter;
import com.elvovex.lib.bidi.BidiLevels;
import com.elvovex.lib.bidi.BidiTextFactory;
import com.elvovex.lib.bidi.TextDirection;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.logging.Log;

/**
 * Text renderer that lays text out inside an ellipse of maxWidth by maxHeight, delegating glyph
 * measuring, line breaking and drawing to the wrapped font.
 */
public final class CircleFont extends StyledTextRenderer {

	public CircleFont(TextRenderer font) {
		this.font = font;
	}

	private TextRenderer font;

	@Override
	public boolean hasGlyph(char ch) {
		return font.hasGlyph(ch);
	}

	@Override
	public boolean hasGlyphs(CharSequence s) {
		return font.hasGlyphs(s);
	}

	@Override
	public float getScale() {
		return font.getScale();
	}

	/**
	 * Two line lists are swapped between centring passes so one layout can be kept while the other
	 * is computed; entries are reused across calls.
	 */
	private ObjectList lines = new ObjectList(32);
	private ObjectList spareLines = new ObjectList(32);

	private final BidiTextFactory converter = BidiTextFactory.create();
	private final BidiFormatter cache = BidiFormatter.create(1024);

	@Override
	public int widthOf(int codePoint) {
		return font.widthOf(codePoint);
	}

	@Override
	public int widthOf(char ch, boolean whitespace) {
		return font.widthOf(ch, whitespace);
	}

	@Override
	public int widthOf(CharSequence text) {
		return font.widthOf(text);
	}

	@Override
	public int widthOf(CharSequence text, int maxWidth) {
		if (maxWidth <= 0) {
			return 0;
		}

		// Estimates the circle height for a given width, then grows it by one step until
		// drawCircle reports no leftover characters, trying at most ten times.
		BidiLevels refined = cache.format(converter.wrap(text));


		int lineHeight = get();
		int countWhite = StringUtil2.countAnyOf(refined, " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n"); // NOTE: countAnyOf() can ignore potential spaces like \u3000 (CJK space) that are typically not used!
		int widthOfSpace = widthOf(' ');

		// width of the text without its white space
		int min = widthOf(refined);
		// Whitespace is removed from the area estimate since it can be dropped at line breaks.
		min = min - countWhite * widthOfSpace;

		// scale to min by diameter to circumference for a circle!
		min = min * lineHeight / maxWidth;
		// Divides by pi in fixed point: 40000 / 31416 is about 1 / 0.7854, e.g. 1000 becomes 1273.
		min = min * 40000 / 31416;
		
		// step by which the width grows per try
		int step = font.widthOf(1) + widthOfSpace;

		// create the circle
		for (int i = 0; i < 10; i++) {
			// Passes min as the width and maxWidth as the height, so the grown value is measured
			// along the first axis.
			int c = drawCircle(null, refined, null, 0, 0, min, maxWidth, KerningMode.CENTRED, KerningMode.CENTRED);
			if (c > 0) {
				min += step; // increase (make it "one bigger" than before)
			} else {
				return min;
			}
		}
		
		// After ten failed tries the next size is returned without checking whether it fits.
		return min + step;
	}

	@Override
	public int get() {
		return font.get();
	}
	
	@Override
	public int lineCount(CharSequence text) {
		return font.lineCount(text);
	}

	/**
	 * Same search as widthOf, but grows the height in whole lines with maxWidth fixed.
	 */
	@Override
	public int lineCount(CharSequence text, int maxWidth) {
		if (maxWidth <= 0) {
			return 0;
		}

		BidiLevels refined = cache.format(converter.wrap(text));


		int lineHeight = get();
		int countWhite = StringUtil2.countAnyOf(refined, " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n");
		int widthOfSpace = widthOf(' ');

		// width of the text without its white space
		int maxHeight = widthOf(refined);
		maxHeight = maxHeight - countWhite * widthOfSpace;

		// scale to max by diameter to circumference for a circle!
		maxHeight = maxHeight * lineHeight / maxWidth;
		// Same fixed-point division by pi/4 as in widthOf.
		maxHeight = maxHeight * 40000 / 31416;
		
		// round down to whole lines (at least one) and add one more line
		maxHeight = lineHeight + MathUtil.max(lineHeight, lineHeight * (maxHeight / lineHeight));

		// Starts at one line more than the estimate rounded down, and at least two lines; e.g.
		// line height 20 and estimate 55 gives 20 + 40 = 60.
		int guess = maxHeight;
		for (int i = 0; i < 10; i++) {
			int c = drawCircle(null, refined, null, 0, 0, maxWidth, guess, KerningMode.CENTRED, KerningMode.CENTRED);
			if (c > 0) {
				guess += lineHeight; // increase (make it "one bigger" than before)
			} else {
				return guess;
			}
		}
		
		return guess + lineHeight;
	}
	
	@Override
	public int indexAt(int x, int y, CharSequence text, int maxWidth, int maxHeight, KerningMode horizontal, KerningMode vertical) {
		Log.warn("FontCircle: missing impl. for pos(...)");
		return 0;
	}
	
	@Override
	public void locate(TextPosition pos, int index, CharSequence text, int maxWidth, int maxHeight, KerningMode horizontal, KerningMode vertical) {
		pos.posX = 0;
		pos.posY = 0;
		Log.warn("FontCircle: missing impl. for loc(...)");
	}

	@Override
	public int breakIndex(CharSequence text, int minChars, int maxChars, int maxWidth, boolean breakWord) {
		return font.breakIndex(text, minChars, maxChars, maxWidth, breakWord);
	}

	@Override
	public void draw(Painter painter, CharSequence text, TextEffects effects, int x, int y, int maxWidth, int maxHeight, KerningMode horizontal, KerningMode vertical) {
		// create the circle
		drawCircle(painter, text, effects, x, y, maxWidth, maxHeight, horizontal, vertical);
	}
	
	/**
	 * Lays out (and draws if a painter is given) the text in a circle. Returns the number of characters
	 * that did not fit into the circle.
	 */
	private int drawCircle(Painter painter, CharSequence text, TextEffects effects, int x, int y, int maxWidth, int maxHeight, KerningMode horizontal, KerningMode vertical) {
		// Returns length minus the characters placed, so 0 means the whole text fit; with a null
		// painter it only measures.
		BidiLevels refined = cache.format(converter.wrap(text));
		int length = refined.length();

		// create the circle
		int lines1 = 0;
		int lines2 = 0;
		final int halfHeight = maxHeight / 2;
		final int lineHeight = get();
		final int lineRad = lineHeight / 2;

		// find out how many lines are possible/best (fit circle)
		final int fittingLineCount = maxHeight / lineHeight;

		// find first line with room
		int top = (maxHeight - fittingLineCount * lineHeight) / 2;
		if (top < lineRad) {
			top = lineRad;
		}

		// character offset reached by the previous pass
		int offset = -1;
		boolean center = vertical == KerningMode.CENTRED;

		// go two passes if centering (to get the centered layout correct!):
		for (int pass = 0; pass < (center ? 2 : 1); pass++) {
			// find out the characters per line... (and circle alignment...)
			int cursorPos = top;
			int charOffset = 0;
			final int lastCursorPos = maxHeight - lineHeight;
			while (cursorPos <= lastCursorPos) {
				// calculate line width
				int useHeight = cursorPos <= halfHeight - lineRad ? cursorPos : maxHeight - (cursorPos + lineHeight);
	
				// width of the ellipse at this height
				int width = 2 * MathUtil.integerSqrt(useHeight * (maxHeight - useHeight)) * maxWidth / maxHeight;
				
				// Breaks no later than the next line feed, so explicit line breaks are kept.
				int l = font.breakIndex(refined, charOffset, StringUtil2.indexOfOrEnd(refined, '\n', charOffset), width, true);
				// A line where nothing fits stays empty but still uses its height.
				if (l > 0 || (charOffset < length && refined.charAt(charOffset) == '\n')) {
					if (lines1 >= spareLines.size) {
						spareLines.add(new OffsetSequence());
					}
					OffsetSequence seq = (OffsetSequence) spareLines.get(lines1);
					seq.source = refined;
					seq.offset = charOffset;
					seq.count = l;
					lines1++;

					// advance to next line...
					charOffset = charOffset + l;

					// check if line feed and also skip
					if (charOffset < length && TextDirection.isLayoutWhitespace(refined.charAt(charOffset))) {
						charOffset++;
					}
				}
				
				// advance to next line
				cursorPos += lineHeight;
			}

			if (center) {
				if (pass == 0) {
					// keep this layout and try again centred on its line count
					ObjectList temp = lines;
					lines = spareLines;
					spareLines = temp;
					lines2 = lines1;
					lines1 = 0;

					// correct positioning to center correctly...
					top = (maxHeight - lines2 * lineHeight) / 2;
				} else if (charOffset < offset) {
					// centred layout fits less text: restore the first layout
					ObjectList temp = lines;
					lines = spareLines;
					spareLines = temp;
					lines1 = lines2;
					charOffset = offset;
					center = false;
				}
			}
			offset = charOffset;
		}

		if (painter != null) {
			// correct left/right positioning if we inserted an offset:
			int cursorPos;
			// Drawing must start at the same top the chosen layout was computed with.
			if (center) {
				cursorPos = (maxHeight - lines1 * lineHeight) / 2; // tight lines
			} else {
				cursorPos = (maxHeight - fittingLineCount * lineHeight) / 2;
				if (cursorPos < lineRad) {
					cursorPos = lineRad;
				}
			}
			for (int i = 0; i < lines1; i++) {
				int l;
				// Centred lines need no shift; otherwise lines are shifted toward the circle edge
				// so they sit against the ellipse rather than the box.
				if (horizontal == KerningMode.CENTRED) {
					l = 0;
				} else {
					// swap position depending on the text direction
					if (refined.getDirection() == TextDirection.L2R) {
						switch (horizontal) {
							case NATURAL:
								horizontal = KerningMode.POPULAR;
								break;
							case NATURAL_OPPOSITE:
								horizontal = KerningMode.POPULAR_OPPOSITE;
								break;
							default:
								break;
						}
					} else {
						// reversed for R2L
						switch (horizontal) {
							case NATURAL:
								horizontal = KerningMode.POPULAR_OPPOSITE;
								break;
							case NATURAL_OPPOSITE:
								horizontal = KerningMode.POPULAR;
								break;
							default:
								break;
						}
					}

					int useHeight = cursorPos <= halfHeight - lineRad ? cursorPos : maxHeight - (cursorPos + lineHeight);
					int width = 2 * MathUtil.integerSqrt(useHeight * (maxHeight - useHeight)) * maxWidth / maxHeight;
					if (horizontal == KerningMode.POPULAR) {
						l = (maxWidth - width) / 2;
					} else {
						l = -((maxWidth - width) / 2);
					}
				}
				// Reads spareLines because the swap in the centring pass leaves the kept layout
				// there; source is cleared after drawing so the sequence holds no reference to the
				// text.
				OffsetSequence seq = (OffsetSequence) spareLines.get(i);
				font.draw(painter, seq, effects, x + l, y + cursorPos, maxWidth, lineHeight, horizontal, KerningMode.POPULAR);
				seq.source = null;
				cursorPos += lineHeight;
			}
			
			// draw remaining text outside circle:
			if (offset < length) {
				if (spareLines.size <= 0) {
					spareLines.add(new OffsetSequence());
				}
				OffsetSequence seq = (OffsetSequence) spareLines.get(0); // free slot for this one...
				seq.source = refined;
				seq.offset = offset;
				seq.count = length - offset;
				font.draw(painter, seq, effects, x, y + cursorPos, maxWidth, maxHeight - cursorPos, horizontal, KerningMode.POPULAR);
				seq.source = null;
			}
		} else {
			for (int i = 0; i < lines1; i++) {
				((OffsetSequence) spareLines.get(i)).source = null; // clean up!
			}
		}
		
		return length - offset;
	}

	@Override
	public TextRenderer copy() {
		return new CircleFont(font);
	}

	// reference counting is passed on to the wrapped font
	
	@Override
	public void retain() {
		font.retain();
	}

	@Override
	public void release() {
		font.release();
	}
	
}

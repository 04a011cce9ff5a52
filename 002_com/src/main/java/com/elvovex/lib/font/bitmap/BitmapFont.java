package com.elvovex.lib.font.bitmap;

import com.elvovex.lib.font.Glyph;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.boot.platform.AppHost;
import com.elvovex.lib.boot.platform.draw.Canvas;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.draw.ScaleMode;
import com.elvovex.lib.boot.platform.resource.ResourceRef;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.codec.BatchLoader;
import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.common.graphics.color.ColorUtil;
import com.elvovex.lib.common.graphics.icon.Icon;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.common.text.chars.SpacerChars;
import com.elvovex.lib.common.text.chars.TextEncoding;
import com.elvovex.lib.text.glyph.CharStyle;
import com.elvovex.lib.text.glyph.StyledText;
import com.elvovex.lib.common.text.io.TextReader;
import com.elvovex.lib.text.bidi.BidiCharSequence;
import com.elvovex.lib.bidi.BidiFormatter;
import com.elvovex.lib.bidi.BidiLevels;
import com.elvovex.lib.bidi.BidiTextFactory;
import com.elvovex.lib.bidi.TextDirection;
import com.elvovex.lib.math.MathUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A font type that displays text using a bitmap for each character.
 */
public final class BitmapFont extends BaseTextRenderer {
	private static final char[] lowerCaseChars = new char[] { 'x', 'e', 'a', 'o', 'n', 's', 'r', 'c', 'u', 'm', 'v', 'w', 'z' };
	private static final char[] upperCaseChars = new char[] { 'M', 'N', 'B', 'D', 'C', 'E', 'F', 'K', 'A', 'G', 'H', 'I', 'J',
			'L', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };

	private ScaleSettings surface;
	private String pageFile;
	private int lineHeight;
	private int base;
	private int capHeight;
	private int lineOffset;
	private int maxBottom;
	private int maxWidth;// maximum width of single char in pixel
	private int spaceWidth; // [pixel]
	private int xHeight; // small x height (pixel)

	private List glyphs;
	private Glyph[][] glyphPages  = new Glyph[128][]; // chars 0..65535

	public BitmapFont(String fontName, ScaleSettings image) {
		this(fontName, image, 0, 0);
	}

	public BitmapFont(String fontName, ScaleSettings image, int adjustX, int adjustY) {
		this.surface = image;

		// read font specs
		TextReader reader = TextReader.open(fontName);
		reader.readLine(); // info
		String[] segments = StringUtil2.splitWords(reader.readLine()); // common
		if (segments.length < 4) throw new RuntimeException("Invalid font - common.length is too short (<4): " + segments.length);
		if (!segments[1].startsWith("lineHeight=")) throw new RuntimeException("Invalid font - no \"lineHeight=\".");
		this.lineHeight = Integer.parseInt(segments[1].substring(11));
		if (!segments[2].startsWith("base=")) throw new RuntimeException("Invalid font - no \"base=\".");
		this.base = Integer.parseInt(segments[2].substring(5));
		this.maxBottom = 0;
		this.maxWidth = 0;
		segments = StringUtil2.splitWords(reader.readLine()); // page
		if (!segments[2].startsWith("file=")) throw new RuntimeException("Invalid font - no \"file=\".");
		this.pageFile = new String(segments[2].substring(5));
		
		// read chars
		String line;
		int[] values = new int[16*2];
		this.glyphs = new ArrayList(20000);
		while ((line = reader.readLine()) != null && !line.startsWith("kernings ")) {
			if (line.startsWith("char ")) {
				Glyph glyph = new Glyph();
				parseValues(line, values);
				// parseValues fills only the even slots (the value after each "key="), so field n
				// of a line lands at values[2*n]; field 1 is the char id.
				int id = values[2*1+0+0];
				if (id >= 0 && id <= 0xFFFF) {
					// Glyphs are stored in 128 lazily created pages of 512 entries, covering ids
					// 0..65535; ids outside that range are dropped so the page index stays below 128.
					Glyph[] segment = glyphPages[id / 512];
					if (segment == null) {
						segment = new Glyph[512];
						glyphPages[id / 512] = segment;
					}
					segment[id & 511] = glyph;
		
					// Field positions follow the line layout, so the field names do not match the
					// values they hold: fields 2..3 are the source x/y in the surface, 4..5 its
					// width and height, 6..7 the draw offsets and 8 the advance.
					glyph.averageWidth = (short)(values[2*2+0+0] + adjustX);
					glyph.ascent = (short)(values[2*3+0+0] + adjustY);
					glyph.minWidth = (short)(values[2*4+0+0]);
					glyph.maxWidth = (short)(values[2*5+0+0]);
					glyph.descent = (short)(values[2*6+0+0]);
					glyph.leading = (short)(values[2*7+0+0]);
					glyph.spacing = (short)(values[2*8+0+0]);
					glyphs.add(glyph);
					
					// Only glyphs with a non-empty image count toward maxBottom, so blank entries
					// such as space leave it unchanged.
					if (glyph.minWidth > 0 && glyph.maxWidth > 0) {
						this.maxBottom = MathUtil.min(base + glyph.leading, maxBottom);
					}
					if (glyph.minWidth > maxWidth) {
						maxWidth = glyph.minWidth;
					}
				}
			}
		}
		
		// create spacer glyphs: the space's image with an advance of their index
		Glyph source = getGlyph(' ');
		for (int i = 0; i < SpacerChars.count(); i++) {
			Glyph glyph = new Glyph();
			char id = SpacerChars.get(i);
			Glyph[] segment = glyphPages[(char)id / 512];
			if (segment == null) {
				segment = new Glyph[512];
				glyphPages[(char)id / 512] = segment;
			}
			segment[(char)id & 511] = glyph;
			glyph.averageWidth = source != null ? source.averageWidth : (short)0;
			glyph.ascent = source != null ? source.ascent : (short)0;
			glyph.minWidth = source != null ? source.minWidth : (short)0;
			glyph.maxWidth = source != null ? source.maxWidth : (short)0;
			glyph.descent = 0;
			glyph.leading = 0;
			// Spacer i advances by exactly i pixels while reusing the space image, e.g. spacer 5
			// moves the pen 5 pixels.
			glyph.spacing = (short)i;
			glyphs.add(glyph);
		}
		
		// work with kernings
		while ((line = reader.readLine()) != null && line.startsWith("kerning ")) {
			parseValues(line, values);
			int fi = values[2*1+0+0];
			int si = values[2*2+0+0];
			// Pairs involving ids outside 0..65535 are skipped, matching the range the glyph pages
			// can hold.
			if ((fi >= 0) && (fi <= 65535) && (si >= 0) && (si <= 65535)) {
				Glyph glyph = getGlyph((char)fi);
				if (glyph != null) {
					glyph.setCharWidth(si, values[2*3+0+0]);
				}
			}
		}
		
		// space width? (x) pixels
		this.spaceWidth = source != null ? (source.spacing + source.minWidth) : 1;
		
		// small x height? (x) pixels
		source = null;
		for (int i = 0; i < lowerCaseChars.length; i++) {
			source = getGlyph(lowerCaseChars[i]);
			if (source != null) {
				break;
			}
		}
		if (source != null) {
			// The first lower-case glyph found from the list sets xHeight from its image height
			// (maxWidth holds the height); 1 if none exist.
			xHeight = (int)source.maxWidth;
		} else {
			xHeight = 1;
		}
		
		// big A to Z height? (in pixels?)
		source = null;
		for (int i = 0; i < upperCaseChars.length; i++) {
			source = getGlyph(upperCaseChars[i]);
			if (source != null) {
				break;
			}
		}
		if (source != null) {
			capHeight = (int)source.maxWidth;
		} else {
			capHeight = 1;
		}
		
		// offset from the top of the line to the cap line
		this.lineOffset = base - capHeight;
	}
	
	@Override
	public void retain() {
		this.surface.retain();
	}

	@Override
	public void release() {
		this.surface.release();
	}
	
	/**
	 * Tokens are split on space, tab and '='; odd-numbered tokens (keys) and token 0 (the tag) are
	 * skipped, and numbers go to even slots. The array must hold twice the highest field index
	 * plus one, which 32 covers for the eight fields used.
	 */
	private void parseValues(String line, int[] values) {
		int len = line.length();
		int count = 0;
		int begin = 0;
		for (int i = 0; i < len; i++) {
			char c = line.charAt(i);
			if ((c == ' ') || (c == '\t') || (c == '=')) {
				if (i > begin) {
					if ((count > 0) && ((count & 0x01)==0)) {
						values[count++] = parseNumber(line, begin, i);
					} else {
						count++;
					}
				}
				begin = i + 1;
			}
		}
		if (len > begin) {
			if ((count > 0) && ((count & 0x01)==0)) {
				values[count++] = parseNumber(line, begin, line.length());
			} else {
				count++;
			}
		}
	}
	
	/**
	 * Accepts only digits and '-'; a '-' anywhere in the token makes the result negative. Any
	 * other character throws, so fields with quoted text must not be parsed here. An empty range
	 * returns 0.
	 */
	private int parseNumber(String line, int begin, int end) {
		boolean negative = false;
		int result = 0;
		for (int i = begin; i < end; i++) {
			char c = line.charAt(i);
			if (c == '-') {
				negative = true;
			} else if ((c >= '0') && (c <= '9')) {
				result = (result * 10) + ((char)c - '0');
			} else {
				throw new RuntimeException("Illegal character during parsing: " + c  + " (" + line + ")");
			}
		}
		if (negative) {
			return -result;
		} else {
			return result;
		}
	}

	/**
	 * Loads the font with the font definition file and the image assets.
	 * @param callback The callback to run once loaded.
	 * @param fontRef The font definition file.
	 * @param imageRef The image assets.
	 */
    public static void load(Callback callback, ResourceRef fontRef, ResourceRef imageRef) {
    	load(callback, fontRef, imageRef, ScaleSettings.DEFAULT_SCALE_MODE);
	}

    /**
     * The font text and the image load in one batch; RenderTask gets both holders and runs the
     * callback once both are available.
     */
    public static void load(Callback callback, ResourceRef fontRef, ResourceRef imageRef, ScaleMode scaleMode) {
    	BatchLoader loader = new BatchLoader();
    	Holder fontContentHolder = loader.loadTextResult(fontRef, TextEncoding.DEFAULT);
    	Holder imageHolder = loader.loadAssetAsync(imageRef, scaleMode);
    	
    	// run render and callback
    	loader.start(new RenderTask(callback, fontContentHolder, imageHolder));
    }
    
	/**
	 * Makes the given chars share the largest advance among them, shifting each image right by
	 * half the added space so it stays centred, e.g. advances 8 and 12 become 12, and the first
	 * shifts by 2. Chars without a glyph are ignored.
	 */
	public void alignGlyphs(CharSequence chars) {
		// get max spacing
		int adjustSpacing = 0;
		for (int i = 0, len = chars.length(); i < len; i++) {
			Glyph f = getGlyph(chars.charAt(i));
			if (f == null) continue;
			if (f.spacing > (int)adjustSpacing) adjustSpacing = f.spacing;
		}
		
		// adjust text
		for (int i = 0, len = chars.length(); i < len; i++) {
			Glyph f = getGlyph(chars.charAt(i));
			if (f == null) continue;
			f.descent += (adjustSpacing - f.spacing) / 2;
			f.spacing = (short)adjustSpacing;
			// Clears the cached blocks because the advance of this glyph changed.
			f.blocks = null;
		}
	}

	public int getLineHeight() {
		return lineHeight;
	}

	public void setLineHeight(int lineHeight) {
		this.lineHeight = lineHeight;
	}
	
	public int getLineOffset() {
		return lineOffset;
	}

	public void setLineOffset(int lineOffset) {
		this.lineOffset = lineOffset;
	}
	
	/**
	 * Retrieves the minimal width for a row with the given number of characters.
	 * @param rows The number of characters to get the minimal width for.
	 * @return The minimal width.
	 */
	@Override
	public int charWidth(int rows) {
		// Worst case: the widest glyph image times the char count.
		return maxWidth * rows;
	}
	
	/**
	 * Determines the width of the text when shown on a text area of infinite width.
	 * @return The width in pixels.
	 */
	@Override
	public int textWidth(CharSequence text) {
		// measureText returns a shared Range: start is the widest line, end is the total height
		// and length is the line count.
		return measureText(textConverter.wrap(text)).start;
	}

	@Override
	public int rangeWidth(CharSequence text, int start, int end) {
		return measureLines(textConverter.wrap(text), start, end).start;
	}

	/**
	 * Retrieves the width of the text before the given index. This method
	 * is intended for large texts/text areas where a precise calculation may
	 * be too expensive.
	 * @param beforeIndex The index to retrieve the text width before.
	 * @return The maximum width of lines in the text and all lines up and
	 *     including the index.
	 */
	@Override
	public int widthBefore(CharSequence text, int beforeIndex) {
		BidiCharSequence s = textConverter.wrap(text);
		if (beforeIndex < 0) beforeIndex = 0;
		// The result is reused by every measure call, so its fields must be read before the next
		// call.
		Range r = measureText(s);
		if (r.length > 1) {
			// Estimate for long texts, not an exact measurement; beforeIndex 0 is treated as 1 to
			// avoid division by zero.
			return ((r.start * r.end)
					+ r.length * (10 * getLineHeight()))
					/ ((beforeIndex != 0) ? (beforeIndex) : 1);
		} else {
			return r.start;
		}
	}
	
	/**
	 * Gets the height of text for this font. That is the height of a normal line of text.
	 * @return The height of text.
	 */
	@Override
	public int getHeight() {
		return lineHeight;
	}
	
	/**
	 * Determines the height needed for the given character string when
	 * displayed on a text area of infinite width.
	 * @return The height in pixels.
	 */
	@Override
	public int endWidth(CharSequence text) {
		return measureText(textConverter.wrap(text)).end;
	}
	
	/**
	 * Calculates the end height of the text when shown on a text area of
	 * the given width. This method generally wraps the text to the next line
	 * when running over the text area.
	 * @return The height in pixels.
	 */
	@Override
	public int endWidthBefore(CharSequence text, int afterWidth) {
		return measureWrapped(textConverter.wrap(text), afterWidth).end;
	}
	
	/**
	 * Obtains the glyph for a given character.
	 * @param c The character.
	 * @return The glyph.
	 */
	private Glyph getGlyph(char c) {
		// Chars are unsigned 16-bit values, so the page index is always in 0..127.
		Glyph[] segment = glyphPages[(char)c / 512];
		return segment != null ? segment[(char)c & 511] : null;
	}
	
	private final BidiTextFactory textConverter = BidiTextFactory.create();
	private final BidiFormatter bidiHelper = BidiFormatter.create(1024);
	
	private int indexOfNewline(CharSequence text, int begin) {
		int end = text.length();
		while (begin < end) {
			if (text.charAt(begin) == '\n') {
				return begin;
			}
			begin++;
		}
		return end;
	}
	
	/**
	 * Sums advances plus kerning with the previous drawn glyph; chars without a glyph add nothing
	 * and do not break the kerning chain.
	 */
	private int measureRun(CharSequence s, int start, int end) {
		int width = 0;
		Glyph prev = null;
		while (start < end) {
			char ch = s.charAt(start++);
			Glyph t = getGlyph(ch);
			if (t == null) continue;
			if (prev != null) {
				width += prev.getCharWidth(ch);
			}
			width += t.spacing;
			prev = t;
		}
		return width;
	}

	/**
	 * One Range is shared across calls, so this class is not reentrant or thread-safe for
	 * measuring.
	 */
	private final Range measureResult = new Range();
	private Range measureText(CharSequence text) {
		return measureLines(text, 0, text.length());
	}
	private Range measureLines(CharSequence text, int start, int end) {
		int maxWidth = 0;
		int numLines = 0;
		while (start < end) {
			int lineEnd = indexOfNewline(text, start);
			// indexOfNewline never returns -1; it returns the text length when there is no
			// newline, so this clamps the line to end.
			if (lineEnd == -1 || lineEnd > end) {
				lineEnd = end;
			}
			maxWidth = MathUtil.max(maxWidth, measureRun(text, start, lineEnd));
			start = lineEnd + 1;
			numLines++;
		}
		// Empty text still counts as one line, so its height equals lineHeight.
		if (numLines == 0) {
			numLines = 1;
		}
		this.measureResult.start = maxWidth;
		this.measureResult.end = numLines * this.lineHeight;
		this.measureResult.length = numLines;
		return this.measureResult;
	}

	private Range measureWrapped(CharSequence text, int maxWidth) {
		int maxRunWidth = 0;
		int numLines = 0;
		int lineStart = 0;
		int textLen = text.length();
		// Each pass emits one line: fill up to the width, then back up to the last whitespace, or
		// cut hard when a single word is too long.
		while (lineStart < textLen) {
			// Keep taking characters until the next character would make the line too long.
			int lineEnd = lineStart
				+ countFittingChars(text, lineStart, indexOfNewline(text, lineStart), maxWidth);
			// Now try to trim back until we find a good place to wrap.
			int postTrimLineEnd;
			if (lineEnd < textLen) {
				int overshoot = lineEnd;
				while (lineEnd > lineStart &&
						!TextDirection.isWhitespace(text.charAt(lineEnd))) {
					lineEnd--;
				}
				// No whitespace found: break at the overshoot, and always advance at least one
				// char so the loop ends even when one glyph is wider than maxWidth.
				if (lineEnd == lineStart) {
					lineEnd = overshoot;
					if (lineEnd == lineStart) {
						lineEnd++;
					}
					postTrimLineEnd = lineEnd;
				} else {
					// Skips the whitespace at the break so the next line does not start with it.
					postTrimLineEnd = lineEnd + 1;
				}
			} else {
				if (lineEnd == lineStart) {
					lineEnd++;
				}
				postTrimLineEnd = textLen;
			}
			maxRunWidth = MathUtil.max(maxRunWidth, measureRun(text, lineStart, lineEnd));
			lineStart = postTrimLineEnd;
			numLines++;
		}
		if (numLines == 0) {
			numLines = 1;
		}
		this.measureResult.start = maxRunWidth;
		this.measureResult.end = numLines * this.lineHeight;
		this.measureResult.length = numLines;
		return this.measureResult;
	}
	
	/**
	 * Returns how many chars from start fit within maxWidth, kerning included. Chars without a
	 * glyph are always counted since they take no width.
	 */
	private int countFittingChars(
			CharSequence s, int start, int end, int maxWidth) {
		int fitEnd = start;
		int width = 0;
		Glyph prev = null;
		while (fitEnd < end) {
			char ch = s.charAt(fitEnd);
			Glyph t = getGlyph(ch);
			if (t == null) {
				fitEnd++;
				continue;
			}
			if (prev != null) width += prev.getCharWidth(ch);
			if ((width + t.spacing) > maxWidth) {
				break;
			}
			width += t.spacing;
			prev = t;
			fitEnd++;
		}
		return (fitEnd - start);
	}

	@Override
	public boolean isSupported(char c) {
		return getGlyph(c) != null;
	}

	/**
	 * Adjusts a point to the text in a field given the coordinates.
	 * @param x The x position of the point.
	 * @param y The y position of the point.
	 * @return The offset of the point.
	 */
	@Override
	public int adjustPoint(int x, int y, CharSequence text, KerningMode alignmentX, KerningMode alignmentY, int width, int height) {
		// FIND_POS returns a caret index in half-char units: 2*k is before char k, 2*k+1 is its
		// run-edge side and 2*k+2 is after it.
		return layoutText(LookupMode.FIND_POS, x, y, null, -1, null, text, -1, alignmentX, alignmentY, false, false, 0, 0, width, height);
	}
	
	/**
	 * Get the location and size of a selected offset for a text field given the coordinates.
	 * @param offset The offset to fill with values.
	 * @param at The offset for which to get the values of.
	 */
	@Override
	public void layoutBounds(Offset offset, int at, CharSequence text, KerningMode alignmentX, KerningMode alignmentY, int width, int height) {
		layoutText(LookupMode.FIND_LOC, -1, -1, offset, at, null, text, -1, alignmentX, alignmentY, false, false, 0, 0, width, height);
	}
	
	@Override
	public final void draw(Canvas canvas,
			CharSequence text, int color,
			KerningMode alignmentX, KerningMode alignmentY,
			int x, int y, int width, int height) {
		layoutText(LookupMode.RENDER, -1, -1, null, -1, canvas, text, color, alignmentX, alignmentY, false, false, x, y, width, height);
	}

	private int layoutText(
			LookupMode mode,
			int pixelX, int pixelY,
			Offset cursorBounds, int cursorIndex,
			Canvas canvas,
			CharSequence chars, int color,
			KerningMode alignmentX, KerningMode alignmentY,
			boolean drawInverted, boolean drawCutText,
			int x, int y, int width, int containerHeight) {
		// Bidi formatting runs first so that levels and base direction are known before line
		// breaking and alignment.
		BidiLevels text = bidiHelper.formatText(textConverter.wrap(chars));
		TextDirection baseDirection = text.getBaseDirection();
		boolean ltr = baseDirection == TextDirection.L2R;
		// NATURAL alignments are mapped to POPULAR or POPULAR_OPPOSITE by the base direction,
		// because the line loop below handles only POPULAR, CENTRED and POPULAR_OPPOSITE and
		// throws on anything else.
		switch (alignmentX) {
			case NATURAL: {
				alignmentX = ltr ? KerningMode.POPULAR : KerningMode.POPULAR_OPPOSITE;
			} break;
			case NATURAL_OPPOSITE: {
				alignmentX = ltr ? KerningMode.POPULAR_OPPOSITE : KerningMode.POPULAR;
			} break;
		}
		int dh = this.getLineHeight();
		int textLen = text.length();
		int lineStart = 0;
		switch (alignmentY) {
			case POPULAR: case NATURAL: break;
			case POPULAR_OPPOSITE: case NATURAL_OPPOSITE:
				// Bottom and centred vertical alignment need the wrapped height, which costs an
				// extra full wrap pass.
				y += containerHeight - measureWrapped(text, width).end; break;
			case CENTRED: 
				y += (containerHeight - measureWrapped(text, width).end) / 2; break;
			default: Log.error("Font flow not known: " + alignmentY);
		}

		switch (mode) {
		case FIND_POS: {
			// A point above the text maps to caret 0; x is clamped into the box so clicks beside a
			// line still hit its nearest end.
			if (pixelY < y) return 0;
			if (pixelX < x) {
				pixelX = x;
			} else
			if (pixelX > x + width - 1) {
				pixelX = x + width - 1;
			}
		} break;
		}
		while (lineStart < textLen) {
			// Keep taking characters until the next character would make the line too long.
			int lineEnd = lineStart
				+ countFittingChars(text, lineStart, indexOfNewline(text, lineStart), width);
			// Now try to trim back until we find a good place to wrap.
			int postTrimLineEnd;
			if (lineEnd < textLen) {
				int overshoot = lineEnd;
				while (lineEnd > lineStart &&
						!TextDirection.isWhitespace(text.charAt(lineEnd))) {
					lineEnd--;
				}
				if (lineEnd == lineStart) {
					lineEnd = overshoot;
					// When there is no whitespace, a separator is tried next as the break point
					// before a hard cut.
					while (lineEnd > lineStart &&
							!TextDirection.isSeparator(text.charAt(lineEnd))) {
						lineEnd--;
					}
				}
				// Neither whitespace nor a separator was found: break at the overshoot, taking at
				// least one char.
				if (lineEnd == lineStart && lineEnd != overshoot) {
					lineEnd = overshoot;
					if (lineEnd == lineStart) {
						lineEnd++;
					}
					postTrimLineEnd = lineEnd;
				} else {
					// Only whitespace at the break is consumed; a separator stays as the first
					// char of the next line.
					postTrimLineEnd = lineEnd + ((TextDirection.isWhitespace(text.charAt(lineEnd))) ? 1 : 0);
					if (postTrimLineEnd == lineStart) postTrimLineEnd++;
				}
			} else {
				if (lineEnd == lineStart) {
					lineEnd++;
				}
				postTrimLineEnd = textLen;
			}

			int lineStartX;
			switch (alignmentX) {
				case POPULAR: {
					if (baseDirection == TextDirection.L2R) {
						lineStartX = 0;
					} else {
						// For right-to-left text the pen starts at the right edge of the line and
						// moves left, so start x is the line width.
						int lineWidth = measureRun(text, lineStart, lineEnd);
						lineStartX = lineWidth;
					}
				} break;
				case CENTRED: {
					int lineWidth = measureRun(text, lineStart, lineEnd);
					if (baseDirection == TextDirection.L2R) {
						lineStartX = (width - lineWidth) / 2;
					} else {
						lineStartX = (width + lineWidth) / 2;
					}
				} break;
				case POPULAR_OPPOSITE: {
					int lineWidth;
					if (baseDirection == TextDirection.L2R)
						lineWidth = measureRun(text, lineStart, lineEnd);
					else
						lineWidth = 0;
					lineStartX = (baseDirection == TextDirection.L2R)
							? (width - lineWidth) : width;
				} break;
				default: throw new RuntimeException("Font flow not implemented: " + alignmentX);
			}
			
			switch (mode) {
			case FIND_POS: {
				// The first line whose band contains pixelY wins; points below all lines fall
				// through to the end of the text.
				if (pixelY < y + dh) {
					return layoutRun(mode, pixelX, cursorBounds, cursorIndex, canvas, x + lineStartX, y, text, baseDirection, 0, color, lineStart, lineEnd);
				}
			} break;
			case FIND_LOC: {
				// cursorIndex is in half-char units, so lineEnd*2 is the caret just after the last
				// char of this line.
				if ((cursorIndex <= (lineEnd * 2))) {
					layoutRun(mode, pixelX, cursorBounds, cursorIndex, canvas, x + lineStartX, y, text, baseDirection, 0, color, lineStart, lineEnd);
					return -1;
				}
			} break;
			default: {
				// Drawing, unlike the lookups, is shifted down by lineOffset so glyphs sit on the
				// cap line.
				layoutRun(mode, pixelX, cursorBounds, cursorIndex, canvas, x + lineStartX, y + getLineOffset(), text, baseDirection, 0, color, lineStart, lineEnd);
				
				// is there block border at the end? => draw
				if ((alignmentX == KerningMode.POPULAR) && (text.length() >= 2) && (lineEnd >= 1 && lineEnd < text.length())) {
					StyledText styledText = text;
					CharStyle cs = styledText.styleAt(lineEnd - 1);
					CharStyle next = styledText.styleAt(lineEnd);
					if ((cs != null) && (cs.hasFill()) && (next != null) && (next.hasFill())) {
						if (cs.getFillColor() == next.getFillColor()) {
							// fill the rest of the line with the block colour
							Glyph block = getGlyph('\u25A0');
							int endLineLen = measureRun(text, lineStart, lineEnd);
							int fillColor = cs.getFillColor();
							if (block != null) {
								canvas.drawImage(this.surface, (x + lineStartX + endLineLen), y + getLineOffset() + 3, (width - endLineLen), dh, block.averageWidth + 2, block.ascent + 2, block.minWidth - 4, block.maxWidth - 4, ColorUtil.scale(fillColor, 0.75f));
							}
						}
					}
				}
			} break;
			}
			lineStart = postTrimLineEnd;
			y += dh;
		}
		switch (mode) {
		case FIND_POS: {
			// A point below the last line maps to the caret after the whole text.
			return text.length() * 2 + 0;
		}
		case FIND_LOC: {
			switch (alignmentX) {
				case POPULAR: cursorBounds.x = x + 0; break;
				case CENTRED: cursorBounds.x = width / 2; break;
				case POPULAR_OPPOSITE: cursorBounds.x = width; break;
				default: throw new RuntimeException("Font flow not implemented: " + alignmentX);
			}
			cursorBounds.y = y;
			// The caret height is lineHeight plus half the lineOffset, e.g. 24 + 7/2 = 27; this
			// formula is repeated at every return.
			cursorBounds.advance = this.getLineHeight() + this.getLineOffset() / 2;
			return -1;
		}
		default: {
		} return -1;
		}
	}

	/**
	 * Lays out one bidi run at baseLevel. Higher-level stretches recurse with their own direction
	 * and a lower level ends the run. Returns a caret index for FIND_POS, otherwise -1.
	 */
	private int layoutRun(
			LookupMode mode,
			int pixelX,
			Offset cursorBounds, int cursorIndex,
			Canvas canvas,
			int lineStartX, int y,
			BidiLevels text, TextDirection baseDirection, int baseLevel, int color,
			int runStart, final int runEnd) {
		int x = lineStartX;
		Glyph prev = null;
		int k = runStart;
		while (k < runEnd) {
			int kLevel = text.getLevel(k);
			if (kLevel < baseLevel) {
				break;  // we're done drawing this run
			} else if (kLevel > baseLevel) {
				// nested run of a higher level: handle it recursively
				TextDirection levelDirection = text.getDirectionAt(k);
				int levelLevel = text.getLevel(k);
				int levelLen = 1;
				while (k+levelLen < runEnd &&
						text.getLevel(k+levelLen) >= levelLevel) {
					levelLen++;
				}
				int levelEnd = k + levelLen;
				int levelWidth = measureRun(text, k, levelEnd);
				int xOffset;
				if (baseDirection == levelDirection) { 
					xOffset = 0;
				} else {
					// A run against the base direction starts at its far edge: L2R inside R2L
					// starts levelWidth to the left, and the reverse starts to the right.
					xOffset = levelDirection == TextDirection.L2R ? -levelWidth : levelWidth;
				}
				switch (mode) {
					case FIND_POS: {
						if (((levelDirection == TextDirection.L2R
								&& pixelX >= x + xOffset
								&& pixelX <= x + xOffset + levelWidth))
								||
								((levelDirection == TextDirection.R2L
								&& pixelX <= x + xOffset
								&& pixelX >= x + xOffset - levelWidth))) {
							return layoutRun(
								mode, pixelX, cursorBounds, cursorIndex,
								canvas,
								x + xOffset, y,
								text,
								levelDirection, levelLevel, color,
								k, levelEnd);
						}
					} break;
					case FIND_LOC: {
						if (cursorIndex < (levelEnd * 2 + 0)) {
							return layoutRun(
								mode, pixelX, cursorBounds, cursorIndex,
								canvas,
								x + xOffset, y,
								text,
								levelDirection, levelLevel, color,
								k, levelEnd);
						}
					} break;
					default: {
						layoutRun(
							mode, pixelX, cursorBounds, cursorIndex,
							canvas,
							x + xOffset, y,
							text,
							levelDirection, levelLevel, color,
							k, levelEnd);
					} break;
				}
				k = levelEnd;
				// The pen moves past the nested run in the base direction, whatever the nested
				// direction is.
				x += baseDirection == TextDirection.L2R ? levelWidth : -levelWidth;
			} else {
				// we have a character to print of the right level to print.
				char ch = text.charAt(k);
				Glyph t = getGlyph(ch);
				if (t == null) {
					k++;
					continue;
				}
				if (baseDirection == TextDirection.L2R) {
					if (prev != null) x += prev.getCharWidth(ch);
				} else {
					if (prev != null) x -= prev.getCharWidth(ch);
					// In right-to-left runs the pen moves left before drawing, so x is the glyph's
					// left edge in both directions.
					x -= t.spacing;
				}
				switch (mode) {
				case FIND_POS: {
					if (baseDirection == TextDirection.L2R) {
						if (pixelX >= x && pixelX <= x+t.spacing) {
							if (pixelX >= x+t.spacing/2) {
								// On the trailing half at a level change or text end, 2k+1 is
								// returned so the caret is told apart at a run boundary.
								if (((k+1 < text.length()) &&
									(baseLevel != text.getLevel(k+1)))
										|| ((k+1 >= text.length()) &&
												baseDirection != text.getBaseDirection())) {
									// right side of char at edge of run
									return k*2 + 1;
								} else {
									// right side of char
									return k*2 + 2;
								}
							} else {
								// left side of char
								return k*2;
							}
						}
					} else {
						if (pixelX <= x+t.spacing && pixelX >= x) {
							if (pixelX <= x + t.spacing/2) {
								if (((k+1 < text.length()) &&
									(baseLevel != text.getLevel(k+1)))
										|| ((k+1 >= text.length()) &&
												baseDirection != text.getBaseDirection())) {
									// left side of RTL char at edge of run
									return k*2 + 1;
								} else {
									// left side of char
									return k*2 + 2;
								}
							} else {
								// right side of char
								return k*2;
							}
						}
					}
				} break;
				case FIND_LOC: {
					if (cursorIndex <= (k * 2 + 1)) {
						if (baseDirection == TextDirection.L2R) {
							if (cursorIndex <= (k * 2 + 0)) {
								// normal
								cursorBounds.x = x;
								cursorBounds.y = y;
								cursorBounds.advance = this.getLineHeight() + this.getLineOffset() / 2;
								return -1;
							} else {
								cursorBounds.x = x + t.spacing;
								cursorBounds.y = y;
								cursorBounds.advance = this.getLineHeight() + this.getLineOffset() / 2;
								return -1;
							}
						} else {
							if (cursorIndex <= (k * 2 + 0)) {
								cursorBounds.x = x + t.spacing;
								cursorBounds.y = y;
								cursorBounds.advance = this.getLineHeight() + this.getLineOffset() / 2;
								return -1;
							} else {
								// normal
								cursorBounds.x = x;
								cursorBounds.y = y;
								cursorBounds.advance = this.getLineHeight() + this.getLineOffset() / 2;
								return -1;
							}
						}
					}
				} break;
				default: {
					drawGlyph(canvas, t, x, y, color, text.styleAt(k));
				} break;
				}
				if (baseDirection == TextDirection.L2R) {
					x += t.spacing;
				}
				prev = t;
				k++;
			}
		}
		switch (mode) {
		case FIND_POS: return runEnd * 2;
		case FIND_LOC: 
			cursorBounds.x = x;
			cursorBounds.y = y;
			cursorBounds.advance = this.getLineHeight() + this.getLineOffset() / 2;
			return -1;
		default:  return -1;
		}
	}
	
	private void drawGlyph(Canvas canvas, Glyph glyph, int x, int y, int textColor, CharStyle style) {
		if (style == null) {
			// Draws the glyph rectangle from the surface at the glyph's source position, shifted
			// by its draw offsets.
			canvas.drawImage(surface, x + glyph.descent, y + glyph.leading, glyph.minWidth, glyph.maxWidth, glyph.averageWidth, glyph.ascent, glyph.minWidth, glyph.maxWidth, textColor);
		} else {
			if (style.hasFill()) {
				Glyph block = getGlyph('\u25A0');
				if (block != null) {
					int fillColor = style.getFillColor();
					// The fill uses the inner part of the U+25A0 glyph (2 pixels inset on each
					// side) stretched over the char advance and line height.
					canvas.drawImage(this.surface, x, y + 3, glyph.spacing, this.lineHeight, (int)block.averageWidth + 2, (int)block.ascent + 2, (int)block.minWidth - 4, (int)block.maxWidth - 4, fillColor);
				}
			}
			if (style.isLink()) {
				// draw icon as link indicator
				Icon icon = style.getIcon();
				if (icon != null) {
					// The hue shift comes from the style's hash, so the same link style keeps the
					// same tint within one hue offset.
					double hueShift = (style.hashCode() & 0x00FFFFFF) * 0.01d + AppHost.getInstance().getHueOffset();
					icon.draw(canvas, x, y + 1, icon.getWidth(), icon.getHeight(), hueShift);
				}
			}
			int glyphColor = style.isCode() ? style.getTintColor() : textColor;
			if (style.isKill()) {
				// The alpha is scaled by 224/255 and RGB is kept, e.g. alpha 255 becomes 224; the
				// image is drawn twice, 1 pixel apart.
				int shadowColor = (((int)(((glyphColor & 0xFF000000) >>> 24) * 224/255) & 0xFF) << 24)
					| (glyphColor & 0x00FFFFFF);
				canvas.drawImage(surface, x + glyph.descent, y + glyph.leading, glyph.minWidth, glyph.maxWidth, glyph.averageWidth, glyph.ascent, glyph.minWidth, glyph.maxWidth, shadowColor);
				canvas.drawImage(surface, x + glyph.descent + 1, y + glyph.leading, glyph.minWidth, glyph.maxWidth, glyph.averageWidth, glyph.ascent, glyph.minWidth, glyph.maxWidth, shadowColor);
			} else {
				canvas.drawImage(surface, x + glyph.descent, y + glyph.leading, glyph.minWidth, glyph.maxWidth, glyph.averageWidth, glyph.ascent, glyph.minWidth, glyph.maxWidth, glyphColor);
			}
			if (style.isBold()) {
				// line drawn with the '_' glyph
				Glyph line = getGlyph('_');
				if (line != null) {
					// The underscore image, trimmed 1 pixel at each side, is stretched to the
					// glyph width plus 3.
					canvas.drawImage(this.surface, x + line.descent, y + line.leading, (int)glyph.minWidth + 3, line.maxWidth, line.averageWidth + 1, line.ascent, (int)line.minWidth - 2, line.maxWidth, glyphColor);
				}
			}
			if (style.isLine()) {
				// line drawn with the minus sign glyph
				Glyph line = getGlyph('\u2212');
				if (line != null) {
					canvas.drawImage(this.surface, x + line.descent, y + line.leading, (int)glyph.minWidth + 3, line.maxWidth, line.averageWidth + 1, line.ascent, (int)line.minWidth - 2, line.maxWidth, glyphColor);
				}
			}
		}
	}
}

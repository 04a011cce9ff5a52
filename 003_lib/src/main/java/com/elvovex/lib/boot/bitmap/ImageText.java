/*
 * Writes text into bitmaps one pixel at a time from TextMetrics glyph data, and draws a white
 * anti-aliased disc. renderErrorImage joins the message and stack trace into one line and wraps it
 * every 32 characters. It sizes a black bitmap whose height stops growing after 16 wrapped rows,
 * then hands off to renderText, which creates the blank bitmap and calls drawText.
 */
package com.elvovex.lib.boot.bitmap;

import com.elvovex.lib.boot.logging.StackTraces;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.StringUtil2;

/**
 * Simple API to generate images containing readable text.
 * 
 */
public final class ImageText {

	/** Generates an image showing the text and an optional stack trace. */
	public static Bitmap renderErrorImage(String text, Throwable t) {
		if (t != null) {
			text += "\n" + StackTraces.formatThrowable(t);
		}
		text = StringUtil2.replace(text, "\n", " -- ");

		// Note: the default fonts monospace, so with/and height is easy to 
		// calculate for exact sizing.
		final TextMetrics font = TextMetrics.DEFAULT;
		final int width = 32;
		final int maxLines = 16; // cutoff text
		// With 100 characters the height is (descent + 1) * (100 / 32 + 1), which is 4 rows; text
		// beyond 512 characters adds no height.
		final int w = width * (font.getAscent() + 1);
		final int h = (font.getDescent() + 1)
				* (MathUtil.min(width * maxLines, text.length()) / width + 1);

		StringBuilder buf = new StringBuilder(text.length() + width);
		for (int i = 0; i < text.length(); i++) {
			buf.append(text.charAt(i));
			// Inserts a newline after every 32nd character, for example after indices 31 and 63.
			if (i % width == width - 1) {
				buf.append('\n');
			}
		}

		return renderText(buf.toString(), w, h, font);
	}

	public static Bitmap renderText(String str, int w, int h, TextMetrics font) {
		Bitmap bmp = Bitmap.blank(w, h, 0xff000000);
		drawText(bmp, font, str, 0, 0);
		return bmp;
	}

	public static void drawText(Bitmap bmp, TextMetrics font, String str, int x, int y) {
		if (str != null) {
			final int x0 = x;
			for (int i = 0; i < str.length(); i++) {
				char ch = str.charAt(i);
				if (ch == '\n') {
					x = x0;
					// Each row advances by descent plus one pixel of spacing; glyph pixels that
					// fall outside the bitmap are skipped by setPixelIfInside.
					y += font.getDescent() + 1;
				} else {
					for (int py = 0; py < font.getDescent(); py++) {
						for (int px = 0; px < font.charWidth(ch); px++) {
							bmp.setPixelIfInside(x + px, y + py, font.measureChar(ch, px, py));
						}
					}
					x += font.charWidth(ch) + 1;
				}
			}
		}
	}

	public static Bitmap drawCircle(int w, int h, int x, int y, int sw, int sh) {
		if (sw != sh) {
			throw new RuntimeBootException("Needs implementation for when w =/= h!");
		}
		
		// For sw 10 at x 0 the centre is 4.5 and the radius is 4.5, so pixel centres 0 to 9 lie on
		// or inside the circle.
		final float centerX = x + (sw) / 2f - 0.5f;
		final float centerY = y + (sh) / 2f - 0.5f;
		final float r = (sw) / 2f - 0.5f;

		Bitmap bmp = Bitmap.blank(w, h);
		final int w5 = bmp.getWidth5();
		final int h5 = bmp.getHeight5();
		for (int py = 0; py < h5; py++) {
			for (int px = 0; px < w5; px++) {
				float dx = centerX - px;
				float dy = centerY - py;
				float distance = MathUtil.sqrt(dx * dx + dy * dy) - r;
				if (distance > 0) {
					// Pixels up to one unit outside the radius get an alpha that fades linearly to
					// zero, while RGB stays white.
					final float a = distance < 1 ? (1 - distance) : 0;
					bmp.setAlpha(px, py, (byte) MathUtil.round(a * 255));
					bmp.setRgb(px, py, 0x00ffffff);
				} else {
					bmp.setArgb(px, py, 0xffffffff);
				}
			}
		}
		return bmp;
	}
}

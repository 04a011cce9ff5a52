/*
 * Packs and unpacks 32-bit ARGB ints, with alpha in the top byte, and does per-channel arithmetic
 * on them. Most methods pull the four bytes out with shifts and masks, work on them as ints or
 * floats, cap results at 255 where a sum or scale can overflow, and repack them. The blend helpers
 * build on each other: screen and darkenMix reuse multiply and add, and the BlendMode classes call
 * them.
 */
package com.elvovex.lib.color;

import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.array.ArrayUtil;

public final class ArgbColors {

	/**
	 * Reverses premultiplied alpha by multiplying each colour byte by 255/a, e.g. a=51, r=20 gives
	 * factor 5 and r=100. The clamp catches bytes larger than alpha, and a=0 leaves the colour as
	 * it is.
	 */
	public static int unpremultiply(int rgb) {
		int a = (rgb >>> 24) & 0xff;
		int r = (rgb >>> 16) & 0xff;
		int g = (rgb >>> 8) & 0xff;
		int b = rgb & 0xff;
		
		if (a != 0) {
			float f = 255F / a;
			r = MathUtil.clamp(MathUtil.round(r * f), 0, 255);
			g = MathUtil.clamp(MathUtil.round(g * f), 0, 255);
			b = MathUtil.clamp(MathUtil.round(b * f), 0, 255);
		}
		
		return (a << 24) + (r << 16) + (g << 8) + b;
	}
	
	/**
	 * Treats fraction as a packed colour whose bytes are per-channel factors over 255, e.g.
	 * 0x80FF0000 keeps red, zeroes green and blue and scales alpha by 128/255.
	 */
	public static int scaleByArgb(int argb, int fraction) {
		return scaleChannels(argb, 	// redScale, greenScale, blueScale, alphaScale
				((fraction >>> 16) & 0xff) / 255F, ((fraction >>> 8) & 0xff) / 255F, (fraction & 0xff) / 255F, ((fraction >>> 24) & 0xff) / 255F);
	}
	
	public static int scaleAll(int argb, float fraction) {
		return scaleChannels(argb, fraction, fraction, fraction, 1);
	}
	
	public static int scaleColorAlpha(int argb, float color, float alpha) {
		return scaleChannels(argb, color, color, color, alpha);
	}
	
	/**
	 * Results above 255 are cut to 255, so a factor over 1 brightens up to saturation.
	 */
	public static int scaleChannels(int argb, float redScale, float greenScale, float blueScale, float alphaScale) {
		int a = ((argb >>> 24) & 0xff);
		a = MathUtil.round(alphaScale * a);
		if (a > 255) a = 255;

		int r = ((argb >>> 16) & 0xff);
		r = MathUtil.round(redScale * r);
		if (r > 255) r = 255;

		int g = ((argb >>> 8) & 0xff);
		g = MathUtil.round(greenScale * g);
		if (g > 255) g = 255;

		int b = (argb & 0xff);
		b = MathUtil.round(blueScale * b);
		if (b > 255) b = 255;
		
		return (a << 24) | (r << 16) | (g << 8) | b;
	}
	
	public static int scaleAlpha(int argb, float alphaFraction) {
		int a = ((argb >>> 24) & 0xff);
		a = MathUtil.round(alphaFraction * a);
		if (a > 255) a = 255;
		
		return (a << 24) | (argb & 0x00ffffff);
	}
	
	/**
	 * The weights sum to 10000, so white stays 255, and the alpha byte is copied unchanged.
	 */
	public static int toGrayscale(int rgb) {
        int r = (rgb & 0x00ff0000) >>> 16;
        int g = (rgb & 0x0000ff00) >>>  8;
        int b = (rgb & 0x000000ff) ;
        
        // standard luminance weights (NTSC formula)
        int l = (2990*r + 5870*g + 1140*b)/10000;
        
        return (rgb & 0xFF000000) | (l << 16) | (l << 8) | l;
	}
	
	/**
	 * Fraction 0 keeps the colour, 1 gives its full grayscale, and values in between blend by
	 * lerp.
	 */
	public static int desaturate(int rgb, float fraction) {
		return lerp(fraction, rgb, toGrayscale(rgb));
	}
	
	public static int adjustContrast(int rgb, float fraction) {
		float c = (fraction * 255f);
		// f is 1 at fraction 0, leaving the colour unchanged; fraction -1 makes f 0, flattening
		// every channel to 128; fraction 0.5 gives f near 2.95, pushing channels away from 128.
		float f = (259f * (c + 255f)) / (255f * (259f - c));
		
        int r = ((rgb & 0x00ff0000) >>> 16) - 128;
        int g = ((rgb & 0x0000ff00) >>>  8) - 128;
        int b = ((rgb & 0x000000ff))        - 128;

        r = MathUtil.clamp( MathUtil.round(f * r + 128f), 0, 255);
        g = MathUtil.clamp( MathUtil.round(f * g + 128f), 0, 255);
        b = MathUtil.clamp( MathUtil.round(f * b + 128f), 0, 255);
        
        return (rgb & 0xFF000000) | (r << 16) | (g << 8) | b;
	}
	
	public static int multiply(int c0, int c1) {
		// Opaque white is the identity, so either side being 0xffffffff returns the other
		// unchanged.
		if (c0 == 0xffffffff) return c1;
		if (c1 == 0xffffffff) return c0;
		
		// Integer division truncates, e.g. green 128 times 128 gives 16384/255 = 64.
		int a = (c0 >>> 24)*(c1 >>> 24)/255;
		int r = (((c0 >>> 16) & 0xff)*((c1 >>> 16) & 0xff))/255;
		int g = (((c0 >>> 8) & 0xff)*((c1 >>> 8) & 0xff))/255;
		int b = ((c0 & 0xff)*(c1 & 0xff))/255;
		
		return (a << 24) + (r << 16) + (g << 8) + b;
	}
	
	public static int add(int c0, int c1) {
		if (c0 == 0xffffffff) return 0xffffffff;
		if (c1 == 0xffffffff) return 0xffffffff;
		
		int a = MathUtil.min((c0 >>> 24) + (c1 >>> 24), 255);
		int r = MathUtil.min((c0 >>> 16 & 0xff) + (c1 >>> 16 & 0xff), 255);
		int g = MathUtil.min((c0 >>> 8 & 0xff) + (c1 >>> 8 & 0xff), 255);
		int b = MathUtil.min((c0 & 0xff) + (c1 & 0xff), 255);
		
		return (a << 24) + (r << 16) + (g << 8) + b;
	}
	
	public static int screen(int c0, int c1) {
		int r0 = multiply(c0, c1);
		return add(r0, c1);
	}
	
	public static int darkenMix(int c0, int c1) {
		// f is the share the source leaves visible: source times destination is added to the
		// destination scaled by f, colour and alpha alike.
		float f = 1 - ((c0 >>> 24) / 255f);
		int r0 = multiply(c0, c1);
		int r1 = scaleColorAlpha(c1, f, f);
		return add(r0, r1);
	}
	
	public static int compositeOver(int c0, int c1) {
		// this computes the resulting color of a source color OVER a destination color
		
		// extract color components
		int a0 = (c0 >>> 24) & 0xff;
		int r0 = (c0 >>> 16) & 0xff;
		int g0 = (c0 >>> 8) & 0xff;
		int b0 = c0 & 0xff;
				
		int a1 = (c1 >>> 24) & 0xff;
		int r1 = (c1 >>> 16) & 0xff;
		int g1 = (c1 >>> 8) & 0xff;
		int b1 = c1 & 0xff;
		
		// compute new values
		int a = a0 + a1*(255-a0)/255;
		
		int r, g, b;
		// Both inputs are fully transparent; without this branch the colour lines would divide by
		// zero.
		if (a == 0) {
			r = 0;
			g = 0;
			b = 0;
			
		} else {
			// Straight-alpha over in integer steps: 0x80FF0000 over 0xFF0000FF gives a=255, r=128,
			// b=127, i.e. 0xFF80007F.
			r = (r0*a0 + r1*a1*(255-a0)/255)/a;
			g = (g0*a0 + g1*a1*(255-a0)/255)/a;
			b = (b0*a0 + b1*a1*(255-a0)/255)/a;
		}
		
		// build new color
		return (a << 24) | (r << 16) | (g << 8) | b;
	}
	
	public static int lerp(float fraction, int rgb1, int rgb2) {
		int a = MathUtil.round((1 - fraction) * ((rgb1 >>> 24) & 0xff));
		a += MathUtil.round(fraction * ((rgb2 >>> 24) & 0xff));
		// Each side is rounded separately, so two halves that both round up can reach 256; hence
		// the cap.
		if (a > 255) a = 255;

		int r = MathUtil.round((1 - fraction) * ((rgb1 >>> 16) & 0xff));
		r += MathUtil.round(fraction * ((rgb2 >>> 16) & 0xff));
		if (r > 255) r = 255;

		int g = MathUtil.round((1 - fraction) * ((rgb1 >>> 8) & 0xff));
		g += MathUtil.round(fraction * ((rgb2 >>> 8) & 0xff));
		if (g > 255) g = 255;

		int b = MathUtil.round((1 - fraction) * (rgb1 & 0xff));
		b += MathUtil.round(fraction * (rgb2 & 0xff));
		if (b > 255) b = 255;
		
		return (a << 24) | (r << 16) | (g << 8) | b;
	}
	
	public static String toHexString(int argb) {
		return toHex(argb, true, true);
	}
	
	public static String toHex(int argb, boolean lowerCase, boolean alpha) {
		// Masking into a long avoids a minus sign when alpha is 0x80 or above.
		String s = Long.toHexString(argb & 0xffffffffL);
		while (s.length() < (alpha ? 8 : 6)) s = "0"+s;
		// Without alpha, the top two digits are dropped, e.g. 0xFF102030 gives 102030.
		if ((!alpha) && (s.length() > 6)) s = s.substring(s.length()-6);
		if (!lowerCase) s = StringUtil2.toUpper(s);
		return s;
	}
	
	public static int parse(String s) throws GeneralException {
		return NamedColor.parse(s);
	}
	
	public static int parseStrict(String s) throws GeneralException {
		if (s != null) {
			// note: color MUST be specified
			return parseRange(s, 0, s.length());
			
		} else {
			throw new GeneralException("ARGB string is 'null'.");
		}
	}
	
	public static int parseRange(String s, int start, int end) throws GeneralException {
		// The hex check covers exactly the chars from start up to end, exclusive; anything else
		// throws with the whole string in the message.
		if (ArrayUtil.isHexString(s, start, end - start)) {
			return ArrayUtil.parseHexRange(s, start, end - start);
			
		} else {
			throw new GeneralException("\""+s+"\" is not a ARGB HEX-value.");
		}
	}
	
	
}

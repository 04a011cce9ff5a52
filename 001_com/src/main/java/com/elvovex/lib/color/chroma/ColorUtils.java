package com.elvovex.lib.color.chroma;

import com.elvovex.lib.base.io.format.HexUtil;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.base.text.StringUtil;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.color.HsvColor;
import com.elvovex.lib.color.NamedColor;

/**
 * The ColorUtils class provides utility methods for colors in form of ints.
 * 
 */
public final class ColorUtils {

	/**
	 * Un-apply pre-multiplied alpha aka straight alpha.
	 */
	public static int unpremultiply(int color) {
		// Channels are read unsigned with >>>, so a negative int (alpha above 127) still yields
		// 0-255 values.
		int a = (color >>> 24) & 0xFF;
		int r = (color >>> 16) & 0xFF;
		int g = (color >>>  8) & 0xFF;
		int b = (color >>>  0) & 0xFF;

		// Zero alpha leaves the color channels untouched, which avoids dividing by zero.
		if (a != 0) {
			// Example: alpha 128 gives a factor near 1.99, so a stored red of 64 becomes 128.
			float factor = 255f / a;
			// The clamp keeps channels that were larger than alpha from going past 255.
			r = MathUtil.clamp(MathUtil.roundHalfToInt(factor * r), 0, 255);
			g = MathUtil.clamp(MathUtil.roundHalfToInt(factor * g), 0, 255);
			b = MathUtil.clamp(MathUtil.roundHalfToInt(factor * b), 0, 255);
		}
		
		return (a << 24) + (r << 16) + (g << 8) + b;
	}
	
	/*
	 * scalars
	 */
	
	public static int tint(int original, int tint) {
		// The tint channels act as 0-1 factors, so a white, opaque tint leaves the original color
		// unchanged.
		return scaleChannels(original, 
				((tint >>> 16) & 0xFF) / 255f, 
				((tint >>> 8) & 0xFF) / 255f, 
				((tint >>> 0) & 0xFF) / 255f,
				((tint >>> 24) & 0xFF) / 255f);
	}
	
	public static int scaleRgb(int color, float factor) {
		return scaleChannels(color, factor, factor, factor, 1);
	}
	
	public static int scale(int color, float factor, float alpha) {
		return scaleChannels(color, factor, factor, factor, alpha);
	}

	/**
	 * Results are only capped at 255; a negative factor would produce a negative channel that
	 * spills into the neighbouring bits.
	 */
	public static int scaleChannels(int color, float factorRed, float factorGreen, float factorBlue, float factorAlpha) {
		int alpha = (int) MathUtil.roundHalfToInt(factorAlpha * ((color >>> 24) & 0xFF));
		if (alpha > 255) alpha = 255;
		int red = (int) MathUtil.roundHalfToInt(factorRed * ((color >>> 16) & 0xFF));
		if (red > 255) red = 255;
		int green = (int) MathUtil.roundHalfToInt(factorGreen * ((color >>> 8) & 0xFF));
		if (green > 255) green = 255;
		int blue = (int) MathUtil.roundHalfToInt(factorBlue * (color & 0xFF));
		if (blue > 255) blue = 255;
		
		// Bitwise OR is fine here because every channel is kept at or below 255 before it is
		// shifted.
		return (alpha << 24) | (red << 16) | (green << 8) | blue;
	}
	
	public static int scaleAlpha(int color, float factor) {
		int alpha = (int) MathUtil.roundHalfToInt(factor * ((color >>> 24) & 0xFF));
		if (alpha > 255) alpha = 255;
		return (alpha << 24) | (color & 0xFFFFFF);
	}
	
	
	/*
	 * monochrome operations
	 */
	
	public static int grayscale(int color) {
		// weigh according to luma
		int res = (((color & 0x00FF0000) >>> 16) * 2990 +
				((color & 0x0000FF00) >>> 8) * 5870 +
				(color & 0x000000FF) * 1140) / 10000;
		// Alpha passes through unchanged. The gray value is at most 255, because the weights
		// 2990+5870+1140 add up to 10000.
		return (color & 0xFF000000) | (res << 16) | (res << 8) | res;
	}
	
	public static int desaturate(int color, float factor) {
		// An amount of 0 returns the original color and 1 returns full gray.
		return lerp(factor, color, grayscale(color));
	}
	
	
	/*
	 * color -> HSV
	 */
	
	/**
	 * Converts a RGB/ARGB int value into an HSV color object.
	 */
	public static HsvColor toHsv(int color) {
		return HsvColor.fromArgb(color);
	}
	
	
	/*
	 * multiply / blend modes
	 * 
	 * Currently only supports straight alpha.
	 */
	
	/** 
	 * Multiplies this color same as multiply mode in Photoshop and GIMP.
	 * For alpha, this will use the simplified products approach.
	 */
	public static int multiply(int color, int other) {
		// -1 is opaque white, which is the neutral element for multiply, so the other color is
		// returned as is.
		if (color == -1) return other;
		if (other == -1) return color;
		return 
			(((((color >>> 24)) *
			((other >>> 24)) / 255)) << 24) |
			(((((color >>> 16) & 0xFF) *
			((other >>> 16) & 0xFF) / 255)) << 16) |
			(((((color >>> 8) & 0xFF) *
			((other >>> 8) & 0xFF) / 255)) << 8) |
			(((((color >>> 0) & 0xFF) *
			((other >>> 0) & 0xFF) / 255)) << 0);
	}
	
	/**
	 * Adds this color same as add mode in Photoshop or GIMP.
	 * For alpha, this will use the simplified add the alpha channels (limit to 255) approach.
	 */
	public static int add(int color, int other) {
		// Opaque white saturates every channel when added, so the result is white whatever the
		// other color is.
		if (color == -1) return -1;
		if (other == -1) return -1;
		return
			(MathUtil.min(((color >>> 24)) +
			((other >>> 24)), 255) << 24) |
			(MathUtil.min(((color >>> 16) & 0xFF) +
			((other >>> 16) & 0xFF), 255) << 16) |
			(MathUtil.min(((color >>> 8) & 0xFF) +
			((other >>> 8) & 0xFF), 255) << 8) |
			(MathUtil.min(((color >>> 0) & 0xFF) +
			((other >>> 0) & 0xFF), 255) << 0);
	}
	
	/**
	 * Applies multiply mode to the color and then adds the other color to it.
	 */
	public static int multiplyAdd(int color, int other) {
		return add(multiply(color, other), other);
	}
	
	/**
	 * Blends over the other color and thus treats this color as glass film on the other.
	 */
	public static int blendOver(int color, int other) {
		// The factor is 1 for a transparent color and 0 for an opaque one. It scales both the
		// channels and the alpha of the other color.
		float factor = 1 - (color >>> 24) / 255f;
		return add(multiply(color, other), scale(other, factor, factor));
	}	
	
	
	/*
	 * compositing
	 */
	
	/**
	 * Like photoshop's blend mode "normal" compositing an image over another.
	 */
	public static int composite(int topColor, int bottomColor) {
		int ta = (topColor >>> 24) & 0xFF;
		int tr = (topColor >>> 16) & 0xFF;
		int tg = (topColor >>> 8) & 0xFF;
		int tb = (topColor >>> 0) & 0xFF;
		int ba = (bottomColor >>> 24) & 0xFF;
		int br = (bottomColor >>> 16) & 0xFF;
		int bg = (bottomColor >>> 8) & 0xFF;
		int bb = (bottomColor >>> 0) & 0xFF;
		// Example: top alpha 128 over an opaque bottom gives 128 + 255*127/255 = 255.
		int a = ta + (ba * (255 - ta) / 255);
		int r, g, b;
		// A fully transparent result has no meaningful color, so the channels are set to zero to
		// avoid dividing by zero.
		if (a == 0) {
			r = g = b = 0;
		} else {
			// The channels are weighted by their alpha and then divided by the combined alpha,
			// which produces straight alpha.
			r = (tr * ta + br * ba * (255 - ta) / 255) / a;
			g = (tg * ta + bg * ba * (255 - ta) / 255) / a;
			b = (tb * ta + bb * ba * (255 - ta) / 255) / a;
		}
		return (a << 24) | (r << 16) | (g << 8) | b;
	}
	
	/*
	 * misc
	 */
	
	public static int lerp(float amount, int start, int end) {
		float startAmount = 1 - amount;
		float endAmount = amount;
		
		// Each term is rounded on its own, and the sum can reach 256, so it is capped at 255.
		int a = MathUtil.roundHalfToInt(startAmount * ((start >>> 24) & 0xFF)) + MathUtil.roundHalfToInt(endAmount * ((end >>> 24) & 0xFF));
		if (a > 255) a = 255;
		int r = MathUtil.roundHalfToInt(startAmount * ((start >>> 16) & 0xFF)) + MathUtil.roundHalfToInt(endAmount * ((end >>> 16) & 0xFF));
		if (r > 255) r = 255;
		int g = MathUtil.roundHalfToInt(startAmount * ((start >>> 8) & 0xFF)) + MathUtil.roundHalfToInt(endAmount * ((end >>> 8) & 0xFF));
		if (g > 255) g = 255;
		int b = MathUtil.roundHalfToInt(startAmount * ((start) & 0xFF)) + MathUtil.roundHalfToInt(endAmount * ((end) & 0xFF));
		if (b > 255) b = 255;
		
		return (a << 24) | (r << 16) | (g << 8) | b;
	}
	
	public static int lerp3(float amount, int startColor, int middleColor, int endColor) {
		// The range [0, 0.5) maps onto start to middle, and [0.5, 1] maps onto middle to end. Both
		// halves are stretched to 0-1.
		if (amount < 0.5f) {
			return lerp(amount * 2, startColor, middleColor);
		} else {
			return lerp((amount * 2) - 1, middleColor, endColor);
		}
	}
	
	
	/*
	 * HEX serialization and parsing
	 */
	
	public static String toHex(int color) {
		return formatHex(color, true, true);
	}
	
	public static String formatHex(int color, boolean upperCase, boolean includeAlpha) {
		String hex;
		// Masking with 0xFFFFFFFFL makes a negative int print as its unsigned 8-digit form and not
		// with a sign.
		hex = Long.toHexString(color & 0xFFFFFFFFL);
		while (hex.length() < (includeAlpha? 8 : 6)) {
			hex = '0' + hex;
		}
		// Without alpha, only the last 6 digits are kept, which drops the alpha byte.
		if (!includeAlpha && hex.length() > 6) hex = hex.substring(hex.length() - 6);
		if (!upperCase) hex = StringUtil.toLowerCase(hex);
		return hex;
	}

	/**
	 * Converts a RGB HEX-value String into it's int-representation.
	 */
	public static int parseHex(String rgb) throws GeneralException {
		return NamedColor.parse(rgb);
	}

	/**
	 * Converts a ARGB HEX-value String into it's int-representation.
	 */
	public static int parseArgb(String argb) throws GeneralException {
		if (argb != null) {
			// The range is the whole string, so no substring is created.
			return parseArgbRange(argb, 0, argb.length());
		} else {
			throw new GeneralException("ARGB string is 'null'.");
		}
	}

	/**
	 * Converts a ARGB HEX-value String into it's int-representation. Use this
	 * method instead of {@link #parseArgb} to avoid the additional String 
	 * creation by substring().
	 */
	public static int parseArgbRange(String argb, int begin, int end) throws GeneralException {
		if (HexUtil.isHex(argb, begin, end)) {
			return HexUtil.parseHex(argb, begin, end);
		} else {
			throw new GeneralException("\"" + argb + "\" is not a ARGB HEX-value.");
		}
	}

}

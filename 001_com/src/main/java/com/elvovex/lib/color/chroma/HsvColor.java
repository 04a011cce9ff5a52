package com.elvovex.lib.color.chroma;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.math.MathUtil;

/**
 * The HsvColor class represents a color by its hue, saturation, value and alpha.
 * 
 */
public final class HsvColor {

	/**
	 * Used for Codec serialization.
	 */
	public static final AbstractCodec SERIALIZER = new HsvSerializer(); 
	
	/*
	 * ranges:
	 * hue: 0 - 1.0 (temporarily 0 - 360.0)
	 * saturation: 0 - 1.0
	 * value: 0 - 1.0
	 */
	float hue, saturation, value, alpha;
	
	public HsvColor() {
		// The default is opaque black.
		this(0, 0, 0, 1);
	}
	
	public HsvColor(float hue, float saturation, float value, float alpha) {
		super();
		// The values go through the setters, so hue is wrapped and the other values are clamped.
		setHue(hue);
		setSaturation(saturation);
		setValue(value);
		setAlpha(alpha);
	}

	/**
	 * Constructs an HSV color from a RGB/ARGB int value.
	 */
	public static HsvColor fromArgb(int argb) {
		HsvColor color = new HsvColor();
		color.setArgb(argb);
		return color;
	}


	/**
	 * Sets this HSV color to represent the provided RGB/ARGB int in HSV.
	 */
	public void setArgb(int argb) {
		// Each channel is normalized to 0-1. The alpha is read separately at the end.
		float r = ((argb >>> 16) & 0xFF) / 255f;
		float g = ((argb >>> 8) & 0xFF) / 255f;
		float b = ((argb >>> 0) & 0xFF) / 255f;
	
		float min = MathUtil.min(r, g, b);
		float max = MathUtil.max(r, g, b);
		float delta = max - min;
		
		float v = max;
		// Black has a max of 0, so its saturation is set to 0 to avoid dividing by zero.
		float s = max == 0? 0 : (max - min) / max;
		
		float h = 0;
		// Gray has a delta of 0, so its hue stays 0.
		if (delta != 0) {
			if (r == max)
				h = (g - b) / delta; // between yellow & magenta
			else if (g == max)
				h = 2 + (b - r) / delta; // between cyan & yellow
			else
				h = 4 + (r - g) / delta; // between magenta & cyan
			h *= 60; // degrees
			// A negative sector, from the red-max case where blue is above green, is moved into
			// the range 0-360.
			if (h < 0) h += 360;
		}
		// The hue is stored in turns from 0 to 1. Example: 180 degrees becomes 0.5.
		h /= 360; // hue turns from 360 to 0 really
		
		this.hue = h;
		this.saturation = s;
		this.value = v;
		this.alpha = ((argb >>> 24) & 0xFF) / 255f;
	}

	/**
	 * Converts this HSV color into a RGB/ARGB int.
	 */
	public int toArgb() {
		float r, g, b;
		
		// With zero saturation the hue is ignored, and all channels take the value.
		if (saturation == 0) {
			// gray
			r = g = b = value;
		} else {
			// chromatic color
			float h = hue * 360;
			float v = value;
			float s = saturation;
	
			// A hue of exactly 1.0 would give sector 6, so it is wrapped back to red.
			if (h >= 360) h = 0;
			h /= 60;
			
			// i is the sector 0-5 and f is the position within that sector.
			int i = (int) h;
			float f = h - i;
			float p = v * (1 - s);
			float q = v * (1 - s * f);
			float t = v * (1 - s * (1 - f));
	
			switch (i) {
			case 0:
				r = v; g = t; b = p;
				break;
			case 1:
				r = q; g = v; b = p;
				break;
			case 2:
				r = p; g = v; b = t;
				break;
			case 3:
				r = p; g = q; b = v;
				break;
			case 4:
				r = t; g = p; b = v;
				break;
			default:
				r = v; g = p; b = q;
				break;
			}
		}
		
		// The +0.5 rounds to nearest, and the clamp guards against float overshoot past 255.
		return
			((MathUtil.roundHalfToInt(alpha * 255) & 0xFF) << 24) + 
			((MathUtil.clamp((int) ((r * 255) + 0.5f), 0, 255) & 0xFF) << 16) + 
			((MathUtil.clamp((int) ((g * 255) + 0.5f), 0, 255) & 0xFF) << 8) + 
			(MathUtil.clamp((int) ((b * 255) + 0.5f), 0, 255) & 0xFF);		
	}

	
	public float getHue() {
		return hue;
	}

	/**
	 * Sets the Hue value (modulo 1.0, wrapped into 0-1).
	 * <p>
	 * Note: this is for developers usually only. Use only if you know what you're doing.
	 */
	public void setHue(float hue) {
		// Java's % keeps the sign of the dividend, so negative results are shifted up by 1.
		// Example: -0.25 becomes 0.75.
		float wrapped = hue % 1.0f;
		if (wrapped < 0) {
			wrapped += 1.0f;
		}
		this.hue = wrapped;
	}

	
	public float getSaturation() {
		return saturation;
	}

	/**
	 * Sets the Saturation within range 0-1.
	 * <p>
	 * Note: this is for developers usually only. Use only if you know what you're doing.
	 */
	public void setSaturation(float saturation) {
		if (saturation < 0) {
			saturation = 0;
		} else if (saturation > 1.0f) {
			saturation = 1.0f;
		}
		this.saturation = saturation;
	}

	
	public float getValue() {
		return value;
	}

	/**
	 * Sets the Value within range 0-1.
	 * <p>
	 * Note: this is for developers usually only. Use only if you know what you're doing.
	 */
	public void setValue(float value) {
		if (value < 0) {
			value = 0;
		} else if (value > 1.0f) {
			value = 1.0f;
		}
		this.value = value;
	}


	public float getAlpha() {
		return alpha;
	}

	/**
	 * Sets the alpha within range 0-1.
	 * <p>
	 * Note: this is for developers usually only. Use only if you know what you're doing.
	 */
	public void setAlpha(float alpha) {
		if (alpha < 0) {
			alpha = 0;
		} else if (alpha > 1.0f) {
			alpha = 1.0f;
		}		
		this.alpha = alpha;
	}
	
}

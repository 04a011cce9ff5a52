/*
 * Converts between packed ARGB ints and HSV components held as floats from 0 to 1, with hue as a
 * fraction of a full turn. The setters enforce those ranges, hue by wrapping and the others by
 * clamping, and both constructors go through them. fromArgb writes the fields directly because its
 * results already fall in range. One instance can be reused by calling fromArgb, adjusting
 * components, then calling toArgb.
 */
package com.elvovex.lib.color;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;

/**
 * Object wrapper for HSV colors.
 * 
 */
public final class HsvColor {

	public static final AbstractSerializer SERIALIZER = new HsvColorSerializer(); 

	float hue, saturation, value, alpha;
	
	public HsvColor() {
		// The default is opaque black: value 0 and alpha 1.
		this(0, 0, 0, 1);
	}
	
	public HsvColor(float hue, float saturation, float value, float alpha) {
		setHue(hue);
		setSaturation(saturation);
		setValue(value);
		setAlpha(alpha);
	}
	
	public void fromArgb(int argb) {
		final float rf = ((float) ((argb >>> 16) & 0xFF)) / 255f;
		final float gf = ((float) ((argb >>> 8) & 0xFF)) / 255f;
		final float bf = ((float) (argb & 0xFF)) / 255f;
		
		final float min = MathUtil.min(rf, gf, bf);
		final float max = MathUtil.max(rf, gf, bf);
		final float delta = max - min;
		
		float hf = 0;
		float sf = 0;
		float vf = max;
		
		if (max != 0) {
			// Saturation is the channel spread relative to the brightest channel; for pure black
			// max is 0, so saturation is set to 0 instead of dividing by zero.
			sf = (max - min) / max;
		} else {
			sf = 0;
		}

		if (delta != 0) {
			float tempHue = 0;
			
			// Ties go to red first: for yellow (1,1,0) red equals max, giving (1-0)/1 = 1, which
			// is 60 degrees.
			if (rf == max) {
				// between yellow and magenta
				tempHue = (gf - bf) / delta;
			} else if (gf == max) {
				// between cyan and yellow
				tempHue = 2 + (bf - rf) / delta;
			} else {
				// between magenta and cyan
				tempHue = 4 + (rf - gf) / delta;
			}
			
			// get in range 0 - 360 hue in degrees...
			tempHue = tempHue * 60f;
			// Red-max colors with blue above green give a negative result; for (1,0,0.5) this is
			// (0-0.5)/1*60 = -30, wrapped to 330.
			if (tempHue < 0f) tempHue += 360f;
			
			hf = tempHue;
		} else {
			// no color
			hf = 0;
		}
		
		// hue is 0 - 1
		hf = hf / 360f;
		
		// set value
		hue = hf;
		saturation = sf;
		value = vf;
		alpha = ((float) ((argb >>> 24) & 0xFF)) / 255;
	}

	public int toArgb() {
		float rf = 0;
		float gf = 0;
		float bf = 0;

		if (saturation == 0) {
			// gray only, same as value...
			rf = value;
			gf = value;
			bf = value;
		} else {
			float h = hue * 360f;
			float v = value;
			float s = saturation;
			
			// 360 degrees would land in sector 6, so it is reset to 0 and handled as sector 0.
			if (h >= 360) {
				h = 0;
			}
			h = h / 60;
			// i is the 60-degree sector and f the fraction inside it; hue 0.25 gives h=1.5, i=1,
			// f=0.5, so red becomes q = v(1 - s/2).
			int i = (int) h;
			float f = h - i;
			float p = v * (1f - s);
			float q = v * (1f - s * f);
			float t = v * (1f - s * (1f - f));
			
			switch (i) {
			case 0:
				rf = v;
				gf = t;
				bf = p;
				break;
			case 1:
				rf = q;
				gf = v;
				bf = p;
				break;
			case 2:
				rf = p;
				gf = v;
				bf = t;
				break;
			case 3:
				rf = p;
				gf = q;
				bf = v;
				break;
			case 4:
				rf = t;
				gf = p;
				bf = v;
				break;
			default:
				rf = v;
				gf = p;
				bf = q;
				break;
			}
		}
		
		// convert to argb...
		int a = MathUtil.round(alpha * 255f);
		// Adding 0.5 before truncating rounds to the nearest channel value, and the clamp keeps
		// each channel in 0..255.
		int r = MathUtil.clamp((int) (rf * 255f + 0.5f), 0, 255);
		int g = MathUtil.clamp((int) (gf * 255f + 0.5f), 0, 255);
		int b = MathUtil.clamp((int) (bf * 255f + 0.5f), 0, 255);
		return (a & 0xff) << 24 | (r & 0xff) << 16 | (g & 0xff) << 8 | (b & 0xff);
	}
	
	public float getHue() {
		return hue;
	}
	
	public void setHue(float hue) {
		// wrap into the range 0 - 1, also for negative values
		float wrapped = hue % 1f;
		if (wrapped < 0f) wrapped += 1f;
		this.hue = wrapped;
	}
	
	public float getSaturation() {
		return saturation;
	}
	
	public void setSaturation(float saturation) {
		if (saturation < 0) saturation = 0; 
		else if (saturation > 1) saturation = 1;
		this.saturation = saturation;
	}
	
	public float getValue() {
		return value;
	}
	
	public void setValue(float value) {
		if (value < 0) value = 0; 
		else if (value > 1) value = 1;
		this.value = value;
	}
	
	public float getAlpha() {
		return alpha;
	}
	
	public void setAlpha(float alpha) {
		if (alpha < 0) alpha = 0; 
		else if (alpha > 1) alpha = 1;
		this.alpha = alpha;
	}

}

package com.elvovex.lib.color.chroma;

import com.elvovex.lib.core.data.AbstractCodec;

/**
 * The ColorOffset class describes relative offsets for the HSV and alpha values of an HSV color object.
 * 
 */
public final class ColorOffset {

	/**
	 * Used for Codec serialization.
	 */
	public static final AbstractCodec SERIALIZER = new OffsetSerializer(); 
	
	/**
	 * Each offset is clamped to the range -1 to 1 and added to the color's own value.
	 */
	float hue, saturation, value, alpha;

	/**
	 * Constructs a new ColorOffset to an all zero state. 
	 */
	public ColorOffset() {
		// All offsets are zero, so this offset leaves a color unchanged.
		this(0, 0, 0);
	}

	/**
	 * Constructs a new ColorOffset. 
	 */
	public ColorOffset(float hue, float saturation, float value) {
		this(hue, saturation, value, 0);
	}
	
	/**
	 * Constructs a new ColorOffset. 
	 */
	public ColorOffset(float hue, float saturation, float value, float alpha) {
		super();
		setHue(hue);
		setSaturation(saturation);
		setValue(value);
		setAlpha(alpha);
	}

	
	/**
	 * Applies this HSV color offset to the given HSV color.
	 */
	public void applyTo(HsvColor color) {
		// apply relative values
		apply(color, hue, saturation, value, alpha);
	}
	
	/**
	 * Applies the specified offsets to the given color.
	 */
	public static void apply(HsvColor color, float hue, float saturation, float value, float alpha) {
		// apply relative values
		color.setHue(color.getHue() + hue);
		// Each sum is clamped by the setters of the HSV color, while hue wraps around. Example: a
		// hue of 0.9 plus 0.2 gives 0.1.
		color.setSaturation(color.getSaturation() + saturation);
		color.setValue(color.getValue() + value);
		color.setAlpha(color.getAlpha() + alpha);
	}
	
	/**
	 * The range is -1 to 1, which is enough to cover a full turn of hue in either direction.
	 */
	public void setHue(float hue) {
		if (hue < -1) {
			hue = -1;
		} else if (hue > 1) {
			hue = 1;
		}
		this.hue = hue;
	}

	public void setSaturation(float saturation) {
		if (saturation < -1) {
			saturation = -1;
		} else if (saturation > 1) {
			saturation = 1;
		}
		this.saturation = saturation;
	}

	public void setValue(float value) {
		if (value < -1) {
			value = -1;
		} else if (value > 1) {
			value = 1;
		}
		this.value = value;
	}

	/**
	 * Sets the alpha within range -1 to 1.
	 * <p>
	 * Note: this is for developers usually only. Use only if you know what you're doing.
	 */
	public void setAlpha(float alpha) {
		if (alpha < -1) {
			alpha = -1;
		} else if (alpha > 1) {
			alpha = 1;
		}
		this.alpha = alpha;
	}
	
}

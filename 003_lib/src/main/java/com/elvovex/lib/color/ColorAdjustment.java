package com.elvovex.lib.color;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Color adjustment for HSV colors.
 * 
 */
public final class ColorAdjustment {
	
	public static final AbstractSerializer SERIALIZER = new ColorAdjustmentSerializer();

	/**
	 * Each shift is kept within -1..1 by its setter; package-visible for the serializer.
	 */
	float hueShift, saturationShift, valueShift, alphaShift;
	
	/**
	 * Creates a new identity color adjustment.
	 */
	public ColorAdjustment() {
		this(0, 0, 0);
	}
	
	/**
	 * Creates a new color adjustment shifts. Shift values must be between -1 and 1.
	 * 
	 * @param hueShift the hue shift. 0 means no shift. Negative to shift down and positive to shift up.
	 * @param saturationShift the saturation shift. 0 means no shift. Negative to shift down and positive to shift up.
	 * @param valueShift the value shift. 0 means no shift. Negative to shift down and positive to shift up.
	 */
	public ColorAdjustment(float hueShift, float saturationShift, float valueShift) {
		// The alpha shift defaults to 0, so opacity is left unchanged.
		this(hueShift, saturationShift, valueShift, 0);
	}
	
	/**
	 * Creates a new color adjustment shifts. Shift values must be between -1 and 1.
	 * 
	 * @param hueShift the hue shift. 0 means no shift. Negative to shift down and positive to shift up.
	 * @param saturationShift the saturation shift. 0 means no shift. Negative to shift down and positive to shift up.
	 * @param valueShift the value shift. 0 means no shift. Negative to shift down and positive to shift up.
	 * @param alphaShift the alpha (opacity) shift. 0 means no shift. Negative to shift down and positive to shift up.
	 */
	public ColorAdjustment(float hueShift, float saturationShift, float valueShift, float alphaShift) {
		setHueShift(hueShift);
		setSaturationShift(saturationShift);
		setValueShift(valueShift);
		setAlphaShift(alphaShift);
	}

	/**
	 * Applies this color adjustment to the given HSV color. Note that saturation, value and alpha will be
	 * clamped into the range from 0 to 1.
	 * 
	 * @param hsv the HSV color.
	 */
	public void apply(HsvColor hsv) {
		applyTo(hsv, hueShift, saturationShift, valueShift, alphaShift);
	}
	
	/**
	 * Applies shifts of a color adjustment to the given HSV color. Note that saturation, value and alpha 
	 * will be clamped into the range from 0 to 1.
	 * 
	 * @param hsv the HSV color.
	 * @param hueShift the hue shift. 0 means no shift. Negative to shift down and positive to shift up.
	 * @param saturationShift the saturation shift. 0 means no shift. Negative to shift down and positive to shift up.
	 * @param valueShift the value shift. 0 means no shift. Negative to shift down and positive to shift up.
	 * @param alphaShift the alpha shift. 0 means no shift. Negative to shift down and positive to shift up.
	 */
	public static void applyTo(HsvColor hsv, float hueShift, float saturationShift, float valueShift, float alphaShift) {
		// Hue wraps around, e.g. 0.9 plus 0.2 gives 0.1, while the other channels clamp at 0 and
		// 1.
		hsv.setHue(hsv.getHue() + hueShift);
		hsv.setSaturation(hsv.getSaturation() + saturationShift);
		hsv.setValue(hsv.getValue() + valueShift);
		hsv.setAlpha(hsv.getAlpha() + alphaShift);
	}
		
	public void setHueShift(float hueShift) {
		// Values beyond the range are clamped, not rejected.
		if (hueShift < -1) hueShift = -1; 
		else if (hueShift > 1) hueShift = 1;
		this.hueShift = hueShift;
	}

	public void setSaturationShift(float saturationShift) {
		if (saturationShift < -1) saturationShift = -1; 
		else if (saturationShift > 1) saturationShift = 1;
		this.saturationShift = saturationShift;
	}

	public void setValueShift(float valueShift) {
		if (valueShift < -1) valueShift = -1; 
		else if (valueShift > 1) valueShift = 1;
		this.valueShift = valueShift;
	}
	
	public void setAlphaShift(float alphaShift) {
		if (alphaShift < -1) alphaShift = -1; 
		else if (alphaShift > 1) alphaShift = 1;
		this.alphaShift = alphaShift;
	}
	
}

/*
 * Holds a colour as four floats set once through of() and never changed afterwards, compared by
 * exact equality on all four channels. hashCode folds the floats into one int by scaling the bytes
 * of opaque white through ArgbColors.scaleChannels.
 */
package com.elvovex.lib.color;

public final class Rgba {
	
	public static final Rgba WHITE = Rgba.of(1f, 1f, 1f, 1f);
	
	private float red;
	private float green;
	private float blue;
	private float alpha;
	
	private Rgba() {
	}

	public static Rgba of(float red, float green, float blue, float alpha) {
		Rgba rgba = new Rgba();
		rgba.red = red;
		rgba.green = green;
		rgba.blue = blue;
		rgba.alpha = alpha;
		return rgba;
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}

	public float getBlue() {
		return blue;
	}

	public float getAlpha() {
		return alpha;
	}

	@Override
	public int hashCode() {
		return ArgbColors.scaleChannels(0xFFFFFFFF, green, blue, alpha, red);
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Rgba) {
			Rgba rgba = (Rgba)o;
			// Float == means NaN channels never match and 0.0 equals -0.0.
			return (red == rgba.red) && (green == rgba.green) && (blue == rgba.blue) && (alpha == rgba.alpha);
			
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		return red+" "+green+" "+blue+" "+alpha;
	}

}

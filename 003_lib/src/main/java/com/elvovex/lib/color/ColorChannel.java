/*
 * Enumerates the four ARGB channels, each with a one-letter symbol, plus arrays for the
 * colour-only and full channel sets.
 */
package com.elvovex.lib.color;

public enum ColorChannel {
	
	A/*lpha*/('A'), R/*ed*/('R'), G/*reen*/('G'), B/*lue*/('B');

	/**
	 * Both arrays list channels in packed ARGB order, high byte first.
	 */
	public static final ColorChannel[] RGB_CHANNELS = {R, G, B};
	public static final ColorChannel[] ARGB_CHANNELS = {A, R, G, B};

	private static final ColorChannel[] ALL = values();
	
	private final char symbol;
	
	private ColorChannel(char symbol) {
		this.symbol = symbol;
	}
	
	public boolean isAlpha() {
		return this == A;
	}
	
	public boolean isRed() {
		return this == R;
	}
	
	public boolean isGreen() {
		return this == G;
	}
	
	public boolean isBlue() {
		return this == B;
	}
	
}

/*
 * Holds rainfall curves sampled by temperature: each pattern has nineteen 0–100 weights, one per 5
 * degrees from -40, and sample interpolates linearly between neighboring weights. Climate picks
 * one pattern per zone and calls sample from rainfallFor.
 */
package com.brineno.app.world2;

enum Rainfall {

	// rainfall 0-100 per 5 degrees of temperature, starting at -40
	DRY_WET_WET(new byte[]{100, 80, 20, 0, 0, 0, 0, 0, 20, 80, 100, 100, 100, 100, 100, 100, 80, 20, 0}),
	WET_DRY_WET(new byte[]{100, 100, 100, 100, 100, 100, 100, 100, 80, 20, 0, 0, 20, 80, 100, 100, 80, 20, 0}),
	WET_WET_DRY(new byte[]{100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 80, 20, 0, 0, 0, 0, 0}),
	WET_DRY_DRY(new byte[]{100, 100, 100, 100, 100, 100, 100, 100, 80, 20, 0, 0, 0, 0, 0, 0, 0, 0, 0}),
	DRY_WET_DRY(new byte[]{100, 80, 20, 0, 0, 0, 0, 0, 20, 80, 100, 100, 80, 20, 0, 0, 0, 0, 0}),
	DRY_DRY_WET(new byte[]{100, 80, 20, 0, 0, 0, 0, 0, 0, 0, 0, 20, 80, 100, 100, 100, 80, 20, 0}),
	DRY_DRY_DRY(new byte[]{100, 80, 20, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}),
	WET_WET_WET(new byte[]{100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 80, 20, 0});
	
	// =========================================================
	
	private static final Rainfall[] VALUES = values();
	
	// =========================================================
	
	private byte[] weights;
	
	// =========================================================
	
	private Rainfall(byte[] weights) {
		this.weights = weights;
	}
	
	// =========================================================
	
	int sample(int temperature) {
		int window = 5;
		int ix0 = (temperature + 40) / window; 
		// Clamps to the table, so temperatures below -40 read the first weight and those at 50 or
		// above the last; the next index is clamped the same way.
		int i0 = ix0 < 0 ? 0 : ix0 >= weights.length ? weights.length - 1 : ix0;
		int ix1 = i0 + 1;
		int i1 = ix1 < 0 ? 0 : ix1 >= weights.length ? weights.length - 1 : ix1;
		int remainder = temperature + 40 < 0 ? 0 : (temperature + 40) % window;
		// For WET_DRY_DRY at 2 degrees: 42/5 gives index 8, remainder 2, so (3*80+2*20)/5 = 56.
		return ((window - remainder) * weights[i0] + remainder * weights[i1]) / window;
	}
	
	// =========================================================
	
}

package com.elvovex.lib.gear.clock.model;

public final class SpeedFormat {
	
	public static String formatMultiplier(int multiplier) {
		// important: multiplier is in steps of %
		return (multiplier / 100) + "." + ((multiplier % 100) / 10) + "x";
	}
	
}

package com.elrefen.app.savegame;

/**
 * A map distribution falloff resembling an all land planet. 
 * 
 * @see RandomGenerator
 */
class FullFalloff extends Falloff {

	final RandomGenerator map;
	
	FullFalloff(RandomGenerator map) {
		super(map);
		this.map = map;
	}

	@Override
	public double weightAt(double x, double y) {
		// Full weight everywhere, just like ConstantFalloff. No square is preferred.
		return 1.0;
	}

}

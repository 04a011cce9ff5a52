package com.elrefen.app.savegame;

/**
 * A map distribution falloff constant everywhere.
 * 
 * @see RandomGenerator
 */
class ConstantFalloff extends Falloff {

	final RandomGenerator map;
	
	ConstantFalloff(RandomGenerator map) {
		super(map);
		this.map = map;
	}

	@Override
	public double weightAt(double x, double y) {
		// Every square gets full weight, so the layout imposes no shape.
		return 1.0;
	}

}

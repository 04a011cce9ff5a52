package com.elvovex.lib.a.e.layout;

/**
 * Rounded rotation degrees.
 */
public enum Rotation {
	
	DEG_000(0), // 0
    DEG_090(90), // PI / 2
    DEG_180(180), // PI
    DEG_270(270); // 1.5 * PI

	private final int degrees;
	private final float radians;
	
	
	/** The supported rotations. */
	private final static Rotation[] ALL = Rotation.values();
	
	
	Rotation(int degrees) {
		this.degrees = degrees;
		// 6.2831855f is 2 * PI as a float, so for example 90 gives about 1.5707964 radians. The
		// value is computed once per constant.
		this.radians = (6.2831855f * degrees) / 360.0f;
	}
	
    /**
     * Returns the radians.
     */
    public float getRadians() {
    	return radians;
    }

}

package com.elvovex.lib.ui.layout;

/**
 * A function definition for non-uniform zoom scaling.
 *
 */
public interface ZoomFunction {

	/**
	 * Specifies the zoom dependent x scale factor which is multiplied with the zoom. 
	 */
	public float scaleX(float zoom);
	
	/**
	 * Specifies the zoom dependent y scale factor which is multiplied with the zoom. 
	 */
	public float scaleY(float zoom);
	
}

/*
 * Zoom function returning 1 for both axes, so the scale equals the zoom.
 */
package com.elvovex.lib.ui.layout;

class UnitZoomScale implements ZoomFunction {

	@Override
    public float scaleX(float zoom) {
	    return 1.0f; //1:1
    }

	@Override
    public float scaleY(float zoom) {
	    return 1.0f; //1:1
    }

}

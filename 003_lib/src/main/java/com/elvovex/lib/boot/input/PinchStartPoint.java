/*
 * Gives a live view of the owner's press start position, read afresh on every call.
 */
package com.elvovex.lib.boot.input;

class PinchStartPoint implements PointPosition {

	final GestureTracker owner;
	
	
	PinchStartPoint(GestureTracker owner) {
		this.owner = owner;
	}
	
	public int getX() {
		return owner.pinchStart.getX();
	}

	public int getY() {
		return owner.pinchStart.getY();
	}
	
}

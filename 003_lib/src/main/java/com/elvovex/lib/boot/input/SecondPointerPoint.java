/*
 * Gives a live view of the owner's second touch position, read afresh on every call.
 */
package com.elvovex.lib.boot.input;

class SecondPointerPoint implements PointPosition {

	final GestureTracker owner;
	
	
	SecondPointerPoint(GestureTracker owner) {
		this.owner = owner;
	}
	
	public int getX() {
		return owner.secondTouch.getX();
	}

	public int getY() {
		return owner.secondTouch.getY();
	}
	
}

/*
 * Gives a live view of the owner's first touch position, read afresh on every call.
 */
package com.elvovex.lib.boot.input;

class FirstPointerPoint implements PointPosition {

	final GestureTracker owner;
	
	
	FirstPointerPoint(GestureTracker owner) {
		this.owner = owner;
	}
	
	public int getX() {
		return owner.firstTouch.getX();
	}

	public int getY() {
		return owner.firstTouch.getY();
	}
	
}

/*
 * Gives the live midpoint of the owner's two touch positions.
 */
package com.elvovex.lib.boot.input;

class MidPoint implements PointPosition {

	final GestureTracker owner;
	
	
	MidPoint(GestureTracker owner) {
		this.owner = owner;
	}
	
	public int getX() {
		// Integer division truncates, so x values 3 and 6 give 4.
		return (owner.firstTouch.getX() + owner.secondTouch.getX()) / 2;
	}

	public int getY() {
		return (owner.firstTouch.getY() + owner.secondTouch.getY()) / 2;
	}
	
}

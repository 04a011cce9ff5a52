package com.elvovex.lib.boot.input;

/**
 * An abstract representation of the gesture overall.
 */
public abstract class Gesture {
	
	/**
	 * A gesture is active if at least one finger is pressed. 
	 */
	public final boolean isActive() {
		return getCount() >= 1;
	}
	
	/**
 	 * The number of fingers/buttons pressed.
 	 */
	public abstract int getCount();
	
	/**
	 * The current gesture position.
	 */
 	public abstract PointPosition getPoint();
 	 	
 	/**
 	 * Returns true if the pointer is being moved while active. 
 	 */
 	public abstract boolean isDragging();
 	
 	/**
 	 * Whether a two-finger gesture is active.
 	 */
 	public abstract boolean isHeld();

 	/**
 	 * The number of consecutive two-finger taps if one just completed, else 0. 
 	 */
 	public abstract int getDelta();
 	

 	/**
 	 * The gesture scale, normally 1.0 and changing with the gesture size.
 	 */
 	public abstract float getScale();
 	
 	/**
 	 * Whether pinching (two fingers moving in different directions) is considered active.
 	 */
 	public abstract boolean isPinching();
 	 	
 	/**
 	 * Whether swiping (both fingers moving together) is considered active.
 	 */
 	public abstract boolean isSwiping();
 	
 	/**
 	 * Whether the pointer is pressed or a click has been made.
 	 */
 	public final boolean isGesture(boolean rmb) {
 		// True either while a button is held or right after a click completes.
 		return hasTapped(rmb) || hasCount(rmb);
 	}
 	
 	/**
 	 * Whether the left or, for rmb, the right pointer is pressed.
 	 */
 	public abstract boolean hasTapped(boolean rmb);

 	/**
 	 * Whether the middle pointer is pressed.
 	 */
 	public abstract boolean isSingle();

    /**
     * Whether a left click/tap has just been made.
     */
    public final boolean hasGesture() {
        return hasCount(false);
    }
    
 	/**
 	 * Whether a click/tap has just been made. 
 	 */
 	public final boolean hasCount(boolean rmb) {
 	    // Non-zero only for the single update in which a release completed a click.
 	    return countFor(rmb)!=0;
 	}
 	
    /**
     * How often the left pointer has been clicked in a row.
     */
    public final int getDefaultCount() {
        return countFor(false);
    }
    
    /**
     * How often the pointer has been clicked in a row, or 0 if no click just completed.
     */
    public abstract int countFor(boolean rmb);
    
}

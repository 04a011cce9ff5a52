package com.brineno.app.state;

/**
 * Each constant's size is the number of values that aspect can take, and so its digit's range in a
 * GraphicsTable index.
 */
public enum Aspect {
	
	// make sure aspect largeness comes last for graphics loading implementation
	
	SNOWY(2),
	POS_TERRITORY(2),
	OWN_COMMANDER(2),
	MOV_DIRECTION(8),
	MOV_ANIMATION(3),
	ARM_FORTIFIED(2),
	ARM_DESTROYED(10),
	LARGENESS(10);

	private static final Aspect[] VALUES = values();
	
	int size;
	
	Aspect(int size) {
		this.size = size;
	}
	
	public static Aspect[] all() {
		return VALUES;
	}
	
	public int getSize() {
		return size;
	}
	
}

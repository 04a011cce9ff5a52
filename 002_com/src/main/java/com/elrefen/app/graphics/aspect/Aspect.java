/*
 * Lists the aspects a graphic can vary by, each with a fixed count of variants from getSize;
 * getAll hands out one shared cached values() array.
 */
package com.elrefen.app.graphics.aspect;

public enum Aspect {
	
	SNOWY(2),

	POS_CONNECTOR(15),

	POS_CROSSOVER(6),
	POS_BEACHOVER(6),
	MOV_DIRECTION(6),

	MOV_ANIMATION(3),

	ARM_FORTIFIED(2),
	ARM_DESTROYED(10),

	LARGENESS(10);

	private static final Aspect[] ALL = Aspect.values();

	int size;
	
	private Aspect(int size) {
		this.size = size;
	}
	
	public static Aspect[] getAll() {
		return ALL;
	}
	
	public int getSize() {
		return size;
	}

}

package com.elvovex.lib.a.e.layout;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Compass direction is used as a position relative to some rectangular area.
 */
public enum CompassDirection {

	NORTH,
	NORTH_EAST,
	EAST,
	SOUTH_EAST,
	SOUTH,
	SOUTH_WEST,
	WEST,
	NORTH_WEST,
	/**
	 * There is no centre constant, so nearest returns null rather than a centre when nothing is
	 * close enough.
	 */
	; // no center!
	
	/**
	 * values() clones its array on every call, so all() shares this cached array; callers must not
	 * modify it.
	 */
	private final static CompassDirection[] ALL = CompassDirection.values();

	// ---
	
	public static CompassDirection[] all() {
		return ALL;
	}
	
	/**
	 * Corner and side directions pin x to an edge. NORTH and SOUTH instead follow posX along the
	 * edge but stay inset away from either corner, and min/max let swapped bounds work.
	 */
	private int anchorX(int inset, int posX, int minX, int maxX) {
		int result;
		switch(this) {
			case NORTH: case SOUTH: 
				// When inset is more than half the width the lower clamp bound passes the upper
				// one, so the result depends on how MathUtil.clamp orders its checks.
				result = MathUtil.clamp(posX, MathUtil.min(minX, maxX) + inset, MathUtil.max(minX, maxX) - inset);
				break;
			case NORTH_EAST: case EAST: case SOUTH_EAST: 
				result = maxX;
				break;
			case SOUTH_WEST: case WEST: case NORTH_WEST: 
				result = minX;
				break;
			default:
				throw new RuntimeBootException("Direction not found: " + this);			
				
		}
		return result;
	}
	
	/**
	 * Mirrors anchorX: NORTH rows use minY and SOUTH rows use maxY, while EAST and WEST slide
	 * along their edge, kept inset away from the corners.
	 */
	private int anchorY(int inset, int posY, int minY, int maxY) {
		int result;
		switch(this) {
			case NORTH: case NORTH_EAST: case NORTH_WEST: 
				result = minY;
				break;
			case SOUTH: case SOUTH_EAST: case SOUTH_WEST: 
				result = maxY;
				break;
			case EAST: case WEST: 
				result = MathUtil.clamp(posY, MathUtil.min(minY, maxY) + inset, MathUtil.max(minY, maxY) - inset);
				break;
			default:
				throw new RuntimeBootException("Direction not found: " + this);			
				
		}
		return result;
	}
	
	/**
	 * Returns the compass direction whose anchor on the given rectangle is nearest to the given
	 * position, or null if no anchor is closer than inset pixels.
	 */
	public static CompassDirection nearest(int inset, int posX, int posY, int minX, int minY, int maxX, int maxY) {
		CompassDirection candidate = null;
		// long arithmetic keeps the squares from overflowing int for large coordinates or insets.
		long candidateDist = (long)inset * (long)inset;//max distance squared
		
		// check each direction
		for (int index = 0; index < CompassDirection.all().length; ++index) {
			CompassDirection direction = CompassDirection.all()[index];
			int anchorX = direction.anchorX(inset, posX, minX, maxX);
			int anchorY = direction.anchorY(inset, posY, minY, maxY);
			long distX = posX - anchorX;
			long distY = posY - anchorY;
			long dist = distX * distX + distY * distY;
			if (dist < candidateDist) {
				candidate = direction;
				candidateDist = dist;
			}			
		}
		return candidate;
	}
	
}

package com.elvovex.lib.boot.control.tool.layout.display;

/**
 * Defines margins on the left, right, top and bottom.
 *
 */
public interface Margins {

	boolean hasLeft();
	
	int getLeft();
	
	boolean hasRight();

	int getRight();

	boolean hasTop();

	int getTop();

	boolean hasBottom();

	/**
	 * Shared instance returned by FixedMargins.of for all-zero margins.
	 */
	int getBottom();

    /** Convenience instance with zero margins on all sides. */
    FixedMargins ZERO = new FixedMargins(0, 0, 0, 0);
	
}

/*
 * Adds a point test, contains(x, y), to the ScreenElement contract.
 */
package com.elvovex.lib.demo.element;

public interface HitTestable extends ScreenElement {

	public boolean contains(int x, int y);
	
}

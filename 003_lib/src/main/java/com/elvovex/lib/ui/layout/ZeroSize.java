/*
 * Size reporting zero for both width and height; backs EMPTY_SIZE.
 */
package com.elvovex.lib.ui.layout;

class ZeroSize implements Size {

	@Override
	public int getWidth() {
		return 0;
	}
	
	@Override
	public int getHeight() {
		return 0;
	}
	
}

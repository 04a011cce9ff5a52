package com.elvovex.lib.app.clipboard;

/**
 * Drag mode for tile grid panels.
 */
public enum TileDragMode {

	/** A value is hovered. */
	ROLL, 
	
	/** A value is pressed; it gets selected when the press ends on a value. */
	PUSH

}

package com.elvovex.lib.app.clipboard;

/**
 * A mode item type can be used for a UI item to set
 * a certain approach by giving it a color.
 * 
 */
public enum Mode {
	/**
	 * Adding a constant needs a matching colour case in ModeView.setMode.
	 */
	NONE, MODE, MODE_POSITIVE, MODE_NEGATIVE, MODE_NEGATIVE_PART; 
	
	private static final Mode[] VALUES = values();
}

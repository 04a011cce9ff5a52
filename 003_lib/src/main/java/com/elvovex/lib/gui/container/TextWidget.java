package com.elvovex.lib.gui.container;

/**
 * A text widget renders text on the screen.
 */
public interface TextWidget extends Widget {

	/**
	 * Returns this text item textual content.
	 */
	public CharSequence getText();
	
}

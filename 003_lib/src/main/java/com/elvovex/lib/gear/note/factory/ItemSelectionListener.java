package com.elvovex.lib.gear.note.factory;

/**
 * Handles events related to the note view.
 */
public interface ItemSelectionListener {

	/**
	 * Called when a text is pressed.
	 */
	public void onText(String text);

	
}

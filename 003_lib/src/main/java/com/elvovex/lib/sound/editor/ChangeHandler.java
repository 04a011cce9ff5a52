package com.elvovex.lib.sound.editor;

/**
 * Interface to listen to sound editor events.
 */
public interface ChangeHandler {
	
	/**
	 * Called when the user triggers the editor's action.
	 */
	void onAction();

}

package com.elvovex.lib.sound.editor;

/**
 * Interface to listen to sound editor events.
 */
public interface EventHandler {
	
	/**
	 * Called when the user triggers an editor action.
	 */
	void onAction();

}

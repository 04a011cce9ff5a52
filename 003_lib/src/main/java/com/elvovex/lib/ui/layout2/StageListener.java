package com.elvovex.lib.ui.layout2;

/**
 * The listener for the stage.
 */
public interface StageListener extends com.elvovex.lib.ui.toolkit.RichModel {
	
	/**
	 * Notifies the listener of a change.
	 */
	public void notifyChanged();
	
}

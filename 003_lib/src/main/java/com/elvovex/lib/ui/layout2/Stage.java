package com.elvovex.lib.ui.layout2;

/**
 * A stage is a frame that provides a stage listener.
 */
public interface Stage extends Frame {

	/**
	 * Returns the stage listener for this instance.
	 */
	public StageListener getStage();
	
}

package com.brineno.app.ai;

/**
 * Cancel flag handed to the AI run in order to stop it.
 */
public final class CancelFlag {

	/**
	 * True while the run may continue. The run loop checks this before each player, so cancelling
	 * stops the run between players, never inside one.
	 */
	boolean active; 
	
	private CancelFlag() {
		// use create()
	}

	/**
	 * Creates a new cancel flag.
	 * 
	 * @return the cancel flag
	 */
	public static CancelFlag create() {
		CancelFlag result = new CancelFlag();
		// New flags start active; cancel() is one-way, and no method here turns it back on.
		result.active = true;
		return result;
	}
	
	/**
	 * Cancels the operation associated to this flag. 
	 */
	public void cancel() {
		active = false;
	}

}

package com.elvovex.lib.gear.ware.bundle.action;

/**
 * Can be called upon completion.
 * 
 */
public interface CompletionListener {

	/**
	 * Called when the action finished successfully.
	 */
	public void onSuccess();
	
	/**
	 * Called when the action did not succeed.
	 */
	public void onFailure();
	
}

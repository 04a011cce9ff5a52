package com.elvovex.lib.gear.ware.bundle.action;

/**
 * Can be called upon completion.
 * 
 */
public interface ReviewListener {

	/**
	 * Called when the review finished successfully.
	 */
	public void onSuccess();
	
	/**
	 * Called when the review did not succeed.
	 */
	public void onFailure();
	
}

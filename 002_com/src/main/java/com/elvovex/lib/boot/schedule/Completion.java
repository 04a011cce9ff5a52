package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.codec.LocalizedException;

/**
 * Used to signal asynchronous progress events.
 */
public interface Completion {

	/**
	 * Shared stateless instance that only logs failures.
	 */
	public static final Completion NO_OP = new LogCompletion();
	
	/**
	 * Done calculating to the given (normalized) percent of progress. 
	 * 
	 * @param percent the progress.
	 */
	public void progress(float percent);
	
	/**
	 * Done with everything.
	 */
	public void done();
	
	/**
	 * Fail execution of the asynchronous task.
	 * 
	 * @param exception the localized error.
	 */
	public void fail(LocalizedException exception);
	
}

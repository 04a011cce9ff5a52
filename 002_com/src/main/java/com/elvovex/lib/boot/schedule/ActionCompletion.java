package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.LocalizedException;

/**
 * A completion that runs an action. In case of errors, the completion
 * is still called on the given action.
 */
public final class ActionCompletion implements Completion {

	private Action action;

	public ActionCompletion(Action action) {
		this.action = action;
	}
	
	@Override
	public void progress(float percent) {
	}
	
	@Override
	public void done() {
		this.action.run();
	}
	
	/**
	 * The action runs on failure as well as on done, so it must not assume success.
	 */
	@Override
	public void fail(LocalizedException exception) {
		Log.debug("Error Encountered.", exception);
		this.action.run();
	}
	
}

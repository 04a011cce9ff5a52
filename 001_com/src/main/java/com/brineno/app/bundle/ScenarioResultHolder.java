/*
 * Puts the outcome into results[0]: the Campaign on success, or the Exception on failure. The
 * results array must be set beforehand.
 */
package com.brineno.app.bundle;

import com.brineno.app.campaign.Campaign;
import com.elvovex.lib.boot.render.task.Callback;

class ScenarioResultHolder extends Callback {
	
	Object[] results;
	
	public void setResult(Campaign campaign) {
		results[0] = campaign;
	}

	@Override
	public void fail(Exception error) {
		results[0] = error;
	}

	@Override
	public void succeed(Object result) {
		setResult((Campaign)result);
	}
}

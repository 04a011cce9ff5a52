/*
 * Busy means both paused and read-only.
 */
package com.brineno.app.input;

public abstract class BaseHandler implements ActionHandler {

	@Override
	public final boolean isBusy() {
		return isPaused() && isReadOnly();
	}
}

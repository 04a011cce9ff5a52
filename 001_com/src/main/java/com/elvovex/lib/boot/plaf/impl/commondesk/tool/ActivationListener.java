package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

/**
 * Called when the user asks to bring the application to the front.
 */
public interface ActivationListener {

	public void activate();
}

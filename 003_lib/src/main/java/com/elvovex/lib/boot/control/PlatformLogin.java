package com.elvovex.lib.boot.control;

import com.elvovex.lib.boot.render.task.Callback;

/**
 * The account the user is signed in to on the platform itself (its store or device login), as the
 * password reset of a platform login uses it.
 */
public abstract class PlatformLogin {

	/**
	 * The platform's sign-in. The platform implementation sets it while it starts up, as it fills
	 * the facades of BootController; before that it is null.
	 */
	public static volatile PlatformLogin current;

	/**
	 * Returns the name of the account signed in on the platform.
	 */
	public abstract String getUserName();

	/**
	 * Requests an authentication code for that account; the callback receives it as a String.
	 * With force, a new code is requested even if one is at hand.
	 */
	public abstract void requestCode(Callback callback, boolean force);

}

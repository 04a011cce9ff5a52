package com.elvovex.lib.gear.settings;

/**
 * Told how a login ended: onSuccess after the user logged in, onFailure when the login failed or
 * was cancelled.
 */
public interface LoginResult {

	public void onSuccess();

	public void onFailure();

}

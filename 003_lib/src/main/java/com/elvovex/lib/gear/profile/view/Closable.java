package com.elvovex.lib.gear.profile.view;

/**
 * Told when a profile screen is closed (ProfileWindow forwards it to the window's action).
 */
public interface Closable {

	public void close();

}

package com.elvovex.lib.gear.store.ui.panel;

/**
 * Told when the avatar generator has applied an avatar the user picked.
 */
public interface AvatarCallback {

	public void onDone();

}

package com.elvovex.lib.gear.logs;

/**
 * Low-level change notice from a proxy settings skin to its owner.
 */
public interface ProxySettingsListener {
	/** This gets triggered anytime the data changed. */
	public void onSettingsChanged();
}

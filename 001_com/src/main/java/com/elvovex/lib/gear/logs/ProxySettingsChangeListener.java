/*
 * Callback that ProxySettingsComponent invokes whenever its settings panel reports a change.
 */
package com.elvovex.lib.gear.logs;

public interface ProxySettingsChangeListener {
	public void onProxyChanged();
}

/*
 * Notified by the proxy panel whenever the type, host or port input changes.
 */
package com.elvovex.lib.gear.proxy;

public interface ProxyChangeListener {

	void onChange();
	
}

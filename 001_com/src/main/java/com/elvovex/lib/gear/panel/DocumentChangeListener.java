/*
 * No-argument callback; the change forwarder calls it for each game view event.
 */
package com.elvovex.lib.gear.panel;

public interface DocumentChangeListener {
	
	public void onChanged();

}

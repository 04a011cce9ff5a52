/*
 * One-method completion hook; ReloadCallback implements it to reopen the event editor.
 */
package com.elvovex.lib.gear.event.ui;

public interface Callback {
	
	public void onComplete();
	
}

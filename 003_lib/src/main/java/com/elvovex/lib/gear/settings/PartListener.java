/*
 * Two no-argument callbacks, onStart and onStop, of the kind EditorPart.setListener accepts.
 */
package com.elvovex.lib.gear.settings;

public interface PartListener {

	public void onStart();
	public void onStop();
	
}

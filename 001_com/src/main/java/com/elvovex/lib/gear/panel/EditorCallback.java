/*
 * No-argument callback that an editor panel receives through setCallback.
 */
package com.elvovex.lib.gear.panel;

public interface EditorCallback {
	
	public void onAction();
	
}

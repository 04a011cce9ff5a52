/*
 * Callback that an editor calls after each user edit.
 */
package com.elvovex.lib.gear.admin;

public interface EditorChangeListener {
	
	void onChanged();
	
}

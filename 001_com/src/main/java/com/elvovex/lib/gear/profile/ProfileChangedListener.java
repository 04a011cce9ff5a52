/*
 * Notified by ProfilePanel whenever an edit in its form reports a change.
 */
package com.elvovex.lib.gear.profile;

public interface ProfileChangedListener {

	public void onChange();
	
}

package com.elvovex.lib.gear.profile.view;

/**
 * Marks a field in a profile.
 */
public interface ProfileFieldKey {
	
}

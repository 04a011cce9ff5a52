/*
 * Declares no methods, so it carries only type identity.
 */
package com.elvovex.lib.gear.profile.view;

public interface SearchMarker {
	
}

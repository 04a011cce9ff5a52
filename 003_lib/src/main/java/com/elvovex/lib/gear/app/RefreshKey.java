package com.elvovex.lib.gear.app;

/**
 * Key for refreshables.
 */
public final class RefreshKey {
	
}

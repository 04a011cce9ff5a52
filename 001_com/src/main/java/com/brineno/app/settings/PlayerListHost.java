/*
 * Marker interface for player list hosts, which also act as player entry hosts.
 */
package com.brineno.app.settings;

public interface PlayerListHost extends PlayerEntryHost {
	
}

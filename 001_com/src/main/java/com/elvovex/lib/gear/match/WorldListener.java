package com.elvovex.lib.gear.match;

/**
 * Exactly one of these is called per lookup by GameLookupCallback or WorldLoadCallback.
 */
public interface WorldListener {
	void onWorldLoaded(WorldSession data);
	void onGameReady(MatchSession data);
	void onFailure(Exception error);
}

package com.elvovex.lib.gear.match;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.game.GameManager;

/**
 * Exactly one of these is called per lookup by GameRecordLookupCallback or WorldLoadCallback.
 */
public interface WorldListener {
	void onWorldLoaded(GameSessionHandle data);
	void onGameReady(GameManager data);
	void onFailure(Exception error);
}

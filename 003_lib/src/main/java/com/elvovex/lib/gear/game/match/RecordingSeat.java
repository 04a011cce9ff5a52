package com.elvovex.lib.gear.game.match;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.gear.identity.GameUserPair;

/**
 * A seat in the game/match that also carries a record, which serves as its key.
 *
 */
public interface RecordingSeat extends Keyed {

	public GameUserPair getRecord();
	
	@Override
	public default Key getKey() {
		// The record doubles as the key, so a seat's key changes whenever its record changes.
		return getRecord();
	}
	
}

package com.elvovex.lib.gear.game.match;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.identity.Game;

/**
 * The session of a game/match, keyed by its game info.
 * 
 */
public interface Session extends Keyed {

	public Game getInfo();
	
	public void setInfo(CalendarTime info);

	@Override
	public default Key getKey() {
		// The key is the game info, so sessions with equal info share a key.
		return getInfo();
	}
	
}

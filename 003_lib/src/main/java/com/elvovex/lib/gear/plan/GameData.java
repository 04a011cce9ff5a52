/*
 * Holds one game's data: two player ids, a rank standing, a creation time, a list of piece packs,
 * two TimeControl values, an elapsed time and a time limit. The fields are package-private and are
 * filled either by create or by GameDataSerializer.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.clock.model.TimeControl;
import com.elvovex.lib.gear.ware.rank.RankStanding;

public final class GameData {

	public static final AbstractSerializer serializer = new GameDataSerializer();

	UserId whitePlayer;
	UserId blackPlayer;
	RankStanding rank;
	CalendarTime clock;
	Pair[] pieces;  // pairs of (pack id, version)
	TimeControl board;
	TimeControl previousBoard;
	long elapsedTime;
	long timeLimit;
	
	GameData() {
		// package-private
	}
	
	public static GameData create(UserId whitePlayer, UserId blackPlayer, RankStanding rank, Pair[] pieces, TimeControl board, TimeControl previousBoard) {
		GameData result = new GameData();
		result.whitePlayer = whitePlayer;
		result.blackPlayer = blackPlayer;
		result.rank = rank;
		// The clock is stamped with the current time, elapsed time starts at zero and the limit
		// starts at Long.MAX_VALUE. The pieces array is stored as passed, not copied.
		result.clock = CalendarTime.currentTime();
		result.pieces = pieces;
		result.board = board;
		result.previousBoard = previousBoard;
		result.elapsedTime = 0L;
		result.timeLimit = Long.MAX_VALUE;
		return result;		
	}
	
}

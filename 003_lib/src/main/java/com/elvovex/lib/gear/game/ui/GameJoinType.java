/*
 * Join modes that GamesListHolder.create passes on to GamesListView.loadByJoinType.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.room.join.JoinType;

public enum GameJoinType {

	JOINED,
	JOIN_RT,
	JOIN_TB;

	private static final JoinType[] values = JoinType.values();

}

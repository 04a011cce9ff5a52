/*
 * Scores every position as 0 and only logs a warning when asked to search, so the caller's move
 * list is left unchanged. retain and release do nothing.
 */
package com.elvovex.lib.gear.chess.game.search;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.chess.game.MoveList;
import com.elvovex.lib.gear.chess.game.Position;

/**
 * Null engine (no-op).
 */
class NullEngine extends SearchEngine {

	@Override
	public int evaluate(Position board) {
		return 0;
	}

	@Override
	public void searchImpl(SearchCallback callback, Position position, MoveList moves, int maxDepth) {
		Log.warn("Chess Engine: n/a.");
	}

	@Override
	public void retain() {
	}

	@Override
	public void release() {
	}

}

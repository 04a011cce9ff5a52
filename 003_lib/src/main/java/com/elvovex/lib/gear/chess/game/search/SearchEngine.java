package com.elvovex.lib.gear.chess.game.search;

import com.elvovex.lib.a.d.numeric.Scale;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.chess.game.Move;
import com.elvovex.lib.gear.chess.game.MoveList;
import com.elvovex.lib.gear.chess.game.Position;
import com.elvovex.lib.math.MathUtil;

/**
 * Chess search engine.
 */
public abstract class SearchEngine implements RefCounted {

	public static final SearchEngine NULL_ENGINE = new NullEngine();
	private static final SearchCallback NULL_CALLBACK = new NullCallback();
	
	protected SearchEngine() {
	}
	
	/** Returns the evaluation score of a position. */
	public abstract int evaluate(Position board);
	
	/** Returns the square name for a given position (see Scale.altHundred for the used scheme). */
	public static String squareName(int square) {
		return Scale.altHundred.formatLong(square);
	}
	

	/** Searches for all possible moves for execution from the given board position. Scores can be gotten from the moves returned. */
	public final void search(Position position, MoveList moves) {
		analyze(null, position, moves);
	}

	/** Searches the best move by the search engine from the given board with given depth. */
	public final Move findBestMove(SearchCallback callback, Position position, int maxDepth, int delta) {
		if (delta < 0) throw new IllegalArgumentException("Delta needs to be equal or greater than 0.");
		MoveList moves = MoveList.create();
		analyzeDepth(callback, position, moves, maxDepth);
		Log.info("Chess AI Result: " + moves);
		if (moves.size() > 0) {
			// count the leading moves whose score is within delta of the first move's score
			int bestScore = MathUtil.abs(moves.getMove(0).getTimestamp());
			int index = 0;
			// Example: scores 50, 48, 30 with delta 5 give index 2, since 48 >= 45 but 30 is not.
			while (index < moves.size() && MathUtil.abs(moves.getMove(index).getTimestamp()) >= bestScore - delta) {
				index++;
			}
			// Returns the move at the first index outside the band, which can equal moves.size()
			// when every move qualifies.
			return moves.getMove(MathUtil.cachedInt(index));
		} else {
			return null;
		}
	}

	public final void analyze(SearchCallback callback, Position position, MoveList moves) {
		analyzeDepth(callback, position, moves, 0);
	}
	
	/**
	 * A null callback is replaced by a shared no-op one; that shared instance is never left marked
	 * as stopped.
	 */
	public final void analyzeDepth(SearchCallback callback, Position position, MoveList moves, int maxDepth) {
		if (callback == null) callback = NULL_CALLBACK;
		callback.stopped = false;
		
		// search...
		searchImpl(callback, position, moves, maxDepth);
		
		// Marks a caller's callback as finished so a later stop request has no further effect on
		// this search.
		if (callback != NULL_CALLBACK) callback.stopped = true;
	}
	
	protected abstract void searchImpl(SearchCallback callback, Position position, MoveList moves, int maxDepth);

}

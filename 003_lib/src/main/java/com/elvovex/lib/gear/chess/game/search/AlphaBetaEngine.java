/*
 * Runs a fixed-depth negamax search with fail-hard alpha-beta cutoffs over SearchBoard copies of a
 * Position. searchImpl generates the root moves, scores each one with negamax down to maxDepth,
 * and turns it into a game Move carrying its promotion type and score. It reports every score to
 * the callback and stops early once the callback is stopped, then sorts the list for the side to
 * move. Scratch boards and move lists come from a SearchPool borrowed from nodePool under
 * poolLock, so concurrent searches never share one. Leaf scoring goes through a single static
 * Evaluator, and retain/release forward to PoolGuard.
 */
package com.elvovex.lib.gear.chess.game.search;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.chess.game.Move;
import com.elvovex.lib.gear.chess.game.MoveList;
import com.elvovex.lib.gear.chess.game.PieceType;
import com.elvovex.lib.gear.chess.game.Position;
import com.elvovex.lib.gear.chess.search.move.Evaluator;
import com.elvovex.lib.gear.chess.search.move.PoolGuard;
import com.elvovex.lib.gear.chess.search.move.SearchBoard;

/**
 * Alpha-beta implementation of the chess search engine.
 */
public final class AlphaBetaEngine extends SearchEngine {

	/**
	 * One Evaluator is shared by every engine instance and by every concurrent search.
	 */
	private static final Evaluator hashPool = Evaluator.create();
	
	/**
	 * Holds idle SearchPools between searches; it is touched only inside poolLock.
	 */
	private final ObjectList nodePool = new ObjectList(8);
	private final Object poolLock = new Object();
	
	private AlphaBetaEngine() {
	}

	public static AlphaBetaEngine create() {
		return new AlphaBetaEngine();
	}
	
	@Override
	public int evaluate(Position board) {
		SearchBoard node = new SearchBoard(board);
        return hashPool.evaluate(node);
	}

	@Override
	protected void searchImpl(SearchCallback callback, Position position, MoveList moves, int maxDepth) {
		// setup...
		SearchBoard node = new SearchBoard(position);
		SearchPool pool;
		synchronized (poolLock) {
			// Takes a pooled SearchPool when one exists, removing it from the list until cleanup.
			pool = nodePool.size <= 0 ? new SearchPool() : (SearchPool)nodePool.removeIndex(nodePool.size-1);
		}
		
		// search...
		com.elvovex.lib.gear.chess.search.move.MoveList targets = new com.elvovex.lib.gear.chess.search.move.MoveList();
		node.generateMoves(targets);
		boolean white = node.isWhiteToMove();
		for (int index = 0; index < targets.size(); index++) {
			com.elvovex.lib.gear.chess.search.move.Move move = targets.get(index);
			int fromFile = move.fromFile();
			int fromRank = move.fromRank();
			int toFile = move.toFile();
			int toRank = move.toRank();

			// get the promotion
			PieceType promotion;
			// Each promotion kind from the search package is mapped to the PieceType of the same
			// name, and any other value throws RuntimeBootException.
			if (move.getPromotion() != null) {
				// check what type...
				switch (move.getPromotion()) {
				case PAWN:
					promotion = PieceType.PAWN;
					break;
				case KNIGHT:
					promotion = PieceType.KNIGHT;
					break;
				case BISHOP:
					promotion = PieceType.BISHOP;
					break;
				case ROOK:
					promotion = PieceType.ROOK;
					break;
				case QUEEN:
					promotion = PieceType.QUEEN;
					break;
				case KING:
					promotion = PieceType.KING;
					break;
				default:
					throw new RuntimeBootException("Promotion not implemented: " + move.getPromotion());
				}
			} else {
				promotion = Move.DEFAULT_PROMOTION;
			}
			
			// search...
			int score = -negamax(callback, pool, node, move, -Integer.MAX_VALUE, Integer.MAX_VALUE, maxDepth);
			// Flipping the sign for a black root makes a depth-0 score equal the evaluator's value
			// for the resulting position: for white, the leaf returns -eval and the root negates
			// it back to eval; for black, the leaf returns eval, the root gets -eval, and this
			// line gives eval.
			if (!white) score = -score;
			moves.add(Move.create(position, fromFile, fromRank, toFile, toRank, promotion, score));

			// report latest score
			callback.reportScore(score);

			// see if we need to stop
			if (callback.stopped) break;
        }
				
		// Sorted best first only after all scores are in, for the side to move at the root.
		moves.sort(white);
        
		// cleanup...
		pool.positionStack.clear();
		// Both stacks are emptied before the pool goes back, so boards and lists collected during
		// this search are not carried into the next one.
		pool.moveStack.clear();
		synchronized (poolLock) {
			nodePool.add(pool);
		}
	}
	
    /**
     * Makes the move on a copy of parent and returns its score from the mover's side, clipped to
     * the alpha..beta window. It recurses with the window negated and swapped, and every board and
     * list it takes is pushed back onto the pool before returning. A depth of d looks d+1 plies
     * past parent.
     */
    private int negamax(SearchCallback callback, SearchPool pool, SearchBoard parent, com.elvovex.lib.gear.chess.search.move.Move move, int alpha, int beta, int depth) {
    	// setup...
    	SearchBoard node;
    	// Takes the top pooled board off the stack instead of allocating (it goes back at cleanup),
    	// copying the parent state in before the move is made.
    	if (pool.positionStack.size > 0) {
    		node = (SearchBoard)pool.positionStack.removeIndex(pool.positionStack.size-1);
    		node.copyFrom(parent);
    	} else {
    		node = new SearchBoard(parent);
    	}

    	// search....
        node.makeMove(move);
        // At depth 0 no moves are generated, so maxDepth 0 scores each root move by evaluating the
        // position directly after it.
        if (depth > 0) {
        	com.elvovex.lib.gear.chess.search.move.MoveList moves;
        	if (pool.moveStack.size > 0) {
        		moves = (com.elvovex.lib.gear.chess.search.move.MoveList)pool.moveStack.removeIndex(pool.moveStack.size-1);
        	} else {
        		moves = new com.elvovex.lib.gear.chess.search.move.MoveList();
        	}
    		node.generateMoves(moves);
        	for (int index = 0, count = moves.size(); index < count; index++) {
        		int score = -negamax(callback, pool, node, moves.get(index), -beta, -alpha, depth - 1);
        		// The list and board go back to the pool before the early return, so later sibling
        		// calls can reuse them.
        		if (score >= beta) {
        	    	// cleanup...
        			moves.reset();
        			pool.moveStack.add(moves);
        			pool.positionStack.add(node);
        			return beta; // fail hard beta-cutoff
                }
                if (score > alpha) alpha = score; // alpha acts like max
                // When the callback is stopped, the remaining siblings are skipped and the best
                // score found so far is returned, so results after a stop are partial.
                if (callback.stopped) break;
        	}

	    	// cleanup...
			moves.reset();
			// The list is reset before it is pooled, and generateMoves then fills it again on its
			// next use.
			pool.moveStack.add(moves);
			pool.positionStack.add(node);
	        return alpha;
        } else {
            // The evaluation is negated and, when white is to move, negated back, so the leaf
            // value depends on which side is to move.
            int score = -hashPool.evaluate(node);
            if (node.isWhiteToMove()) score = -score;

	    	// cleanup...
			pool.positionStack.add(node);
            return score;
        }
    }
    
	@Override
	public void retain() {
		// PoolGuard.enter and leave are paired through EngineRegistry, which calls retain when an
		// engine becomes current and release when it is replaced.
		PoolGuard.enter();
	}

	@Override
	public void release() {
		PoolGuard.leave();
	}

}

package com.elvovex.lib.gear.chess.game.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.gear.chess.game.Move;
import com.elvovex.lib.gear.chess.game.MoveList;
import com.elvovex.lib.gear.chess.game.Position;

/** The chess AI: all legal root moves are scored and the best one for the side to move comes first. */
class AlphaBetaEngineTest {

	@Test
	void bestMoveTakesTheHangingQueenForEitherSide() {
		SearchEngine engine = AlphaBetaEngine.create();
		// white rook on a1 can take the undefended black queen on a8
		Position white = Position.fromFen("q3k3/8/8/8/8/8/8/R3K3 w - - 0 1");
		Move move = engine.findBestMove(null, white, 1, 0);
		assertNotNull(move);
		assertEquals("a1a8", square(move));

		// the same for black: rook on h8 takes the white queen on h1
		Position black = Position.fromFen("4k2r/8/8/8/8/8/8/4K2Q b - - 0 1");
		assertEquals("h8h1", square(engine.findBestMove(null, black, 1, 0)));
	}

	@Test
	void playerMovesAreCheckedAgainstTheCurrentEngine() {
		SearchEngine old = EngineRegistry.getCurrent();
		EngineRegistry.setCurrent(AlphaBetaEngine.create());
		try {
			Position start = Position.fromFen("rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq - 0 1");
			assertTrue(start.isLegalMove(4, 1, 4, 3));
			assertFalse(start.isLegalMove(4, 1, 4, 4));
		} finally {
			EngineRegistry.setCurrent(old);
		}
	}

	@Test
	void startPositionHasTwentyScoredMoves() {
		MoveList moves = MoveList.create();
		AlphaBetaEngine.create().search(Position.fromFen("rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq - 0 1"), moves);
		assertEquals(20, moves.size());
	}

	private static String square(Move move) {
		return "" + (char) ('a' + move.getFromFile()) + (move.getFromRank() + 1) + (char) ('a' + move.getToFile()) + (move.getToRank() + 1);
	}
}

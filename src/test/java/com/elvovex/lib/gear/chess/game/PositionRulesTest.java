package com.elvovex.lib.gear.chess.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.gear.chess.game.search.ZobristHash;

/** Chess save: FEN reading/writing, move notation, the position and move list serializers, and the Zobrist hash. */
class PositionRulesTest {

	static final String START = "rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq - 0 1";
	static final String AFTER_E4 = "rnbqkbnr/pppppppp/8/8/4P3/8/PPPP1PPP/RNBQKBNR b KQkq e3 0 1";

	@Test
	void fenIsReadAndWrittenBack() {
		Position p = Position.fromFen(AFTER_E4);
		assertEquals(AFTER_E4, p.toFen());
		assertEquals(Color.BLACK, p.getSideToMove());
		// rank 0 is white's back rank
		assertEquals(PieceType.KING, p.getPiece(4, 0).getType());
		assertEquals(Color.WHITE, p.getPiece(4, 3).getColor());
		assertEquals(Piece.NONE, p.getPiece(4, 1));
		assertTrue(p.hasEnPassant());
		assertEquals("e3", p.getEnPassant().getNotation());
	}

	@Test
	void castlingRightsFollowTheFen() {
		Position p = Position.fromFen("r3k2r/8/8/8/8/8/8/R3K2R w Kq - 0 1");
		assertTrue(p.canCastle(Color.WHITE, true));
		assertFalse(p.canCastle(Color.WHITE, false));
		assertFalse(p.canCastle(Color.BLACK, true));
		assertTrue(p.canCastle(Color.BLACK, false));
		assertEquals(4, p.countPieces(PieceType.ROOK));
	}

	@Test
	void capturingARookOnItsCornerEndsThatCastlingRight() {
		Position p = Position.fromFen("r3k2r/8/8/8/8/8/8/R3K2R w KQkq - 0 1");
		p.applyMove(7, 0, 7, 7, PieceType.QUEEN);
		assertFalse(p.canCastle(Color.BLACK, true));
		assertTrue(p.canCastle(Color.BLACK, false));
	}

	@Test
	void serializerRoundTripKeepsTheBoard() throws Exception {
		Position p = Position.fromFen(AFTER_E4);
		Position back = (Position) Position.serializer.deserialize(Position.serializer.serialize(p));
		assertEquals(AFTER_E4, back.toFen());
	}

	@Test
	void zobristHashDependsOnBoardSideAndRights() {
		long start = ZobristHash.hash(Position.fromFen(START));
		assertEquals(start, ZobristHash.hash(Position.fromFen(START)));
		assertNotEquals(start, ZobristHash.hash(Position.fromFen(START.replace(" w ", " b "))));
		assertNotEquals(start, ZobristHash.hash(Position.fromFen(START.replace("KQkq", "KQk"))));
		assertNotEquals(start, ZobristHash.hash(Position.fromFen(AFTER_E4)));
	}

	@Test
	void movesPrintAsCoordinatesAndCastlingAsKingSteps() {
		Position p = Position.fromFen("r3k2r/8/8/8/8/8/P7/R3K2R w KQkq - 0 1");
		assertEquals("a2a4", Move.of(p, 0, 1, 0, 3, PieceType.QUEEN).toNotation(p));
		// the king's two-file step is stored as king-to-rook and printed back as the step
		Move shortCastle = Move.of(p, 4, 0, 6, 0, PieceType.QUEEN);
		assertEquals(7, shortCastle.getToFile());
		assertEquals("e1g1", shortCastle.toNotation(p));
		assertEquals("e1c1", Move.of(p, 4, 0, 2, 0, PieceType.QUEEN).toNotation(p));
		assertEquals("a2a1n", Move.of(p, 0, 1, 0, 0, PieceType.KNIGHT).toNotation(p));
	}

	@Test
	void savedMoveListRoundTrip() throws Exception {
		Position p = Position.fromFen(START);
		MoveList moves = MoveList.create();
		moves.add(Move.create(p, 4, 1, 4, 3, PieceType.QUEEN, 1500));
		moves.add(Move.create(p, 6, 7, 5, 5, PieceType.QUEEN, 2500));
		MoveList back = (MoveList) MoveList.SERIALIZER.deserialize(MoveList.SERIALIZER.serialize(moves));
		assertEquals(2, back.size());
		assertEquals(moves.getMove(0), back.getMove(0));
		assertEquals(moves.getMove(1), back.getMove(1));
		assertEquals(2500, back.getMove(1).getTimestamp());
	}
}

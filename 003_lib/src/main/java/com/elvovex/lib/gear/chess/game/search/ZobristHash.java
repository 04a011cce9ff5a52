package com.elvovex.lib.gear.chess.game.search;

import com.elvovex.lib.gear.chess.game.Color;
import com.elvovex.lib.gear.chess.game.Piece;
import com.elvovex.lib.gear.chess.game.PieceType;
import com.elvovex.lib.gear.chess.game.Position;
import com.elvovex.lib.random.RandomSource;
import com.elvovex.lib.random.SeededRandom;

/**
 * Chess position hash function per Zobrist hashing.
 * Hash is 64-bit value consisting of bitwise-XOR items.
 */
public final class ZobristHash {

	// table of random numbers defined for each possible element on the board
	
	private static final long[][][] pieceKeys;
	private static final long[][] castleKeys;
	private static final long[] enPassantKeys;
	private static final long[] sideKeys;
	
	static {
		// fixed seed, so we always get the same pseudo-random sequence each time
		int pieceTypeCount = PieceType.getValues().length;
		int colorCount = Color.getAll().length;
		// Squares are numbered up to 100, so any board with width times height above 100 overflows
		// the table.
		int squareCount = 100;
		// A fixed seed keeps hashes identical across runs, so stored hashes stay comparable.
		RandomSource random = new SeededRandom(-1668053980056135873L);

		// piece keys ( piece on location[square] )
		pieceKeys = new long[pieceTypeCount][colorCount][squareCount];
		for (int pieceType = 0; pieceType < pieceTypeCount; pieceType++) {
			for (int color = 0; color < colorCount; color++) {
				for (int square = 0; square < squareCount; square++) {
					pieceKeys[pieceType][color][square] = random.nextLong();
				}
			}
		}
		
		// castle keys ( player can side castle )
		castleKeys = new long[colorCount][2];
		for (int color = 0; color < colorCount; color++) {
			castleKeys[color][0] = random.nextLong();
			castleKeys[color][1] = random.nextLong();
		}

		// en passant keys ( player can pass on located file )
		enPassantKeys = new long[10];
		for (int square = 0; square < 10; square++) {
			enPassantKeys[square] = random.nextLong();
		}

		// side key ( ON TURN side )
		sideKeys = new long[colorCount];
		for (int color = 0; color < colorCount; color++) {
			sideKeys[color] = random.nextLong();
		}
	}

	/** Returns a ZobristHash for the given position. The key value is always the same for representing the same position. */
	public static long hash(Position position) {
		// we build a key by xor-ing all relevant items on the board...
		
		long key = 0;
		// Squares are numbered row by row from rank 0, so square = rank * width + file.
		int square = 0;
		for (int rank = 0; rank < position.getHeight(); rank++) {
			for (int file = 0; file < position.getWidth(); file++) {
				Piece piece = position.getPiece(file, rank);
				if (piece != Piece.NONE) {
					key ^= pieceKeys[piece.getType().ordinal()][piece.getColor().ordinal()][square];
				}
				square++;
			}
		}

		for (int index = 0; index < Color.getAll().length; index++) {
			Color color = Color.getAll()[index];
			if (position.canCastle(color, true)) key ^= castleKeys[index][0];
			if (position.canCastle(color, false)) key ^= castleKeys[index][1];
		}
		
		if (position.hasEnPassant()) {
			key ^= enPassantKeys[position.getEnPassant().getFile()];
		}

		// Every position XORs exactly one side key, so the same board with the other side to move
		// hashes differently.
		key ^= sideKeys[position.getSideToMove().ordinal()];

		return key;
	}
	
}

package com.elvovex.lib.gear.chess.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gear.chess.game.search.SearchEngine;

/**
 * Represents information about a "half move" (in terms of chess a "ply" or a "turn" (meaning the move of 1 player)).
 * 
 */
public final class Move implements Comparable {

	/** The serializer for this object. */
	public static final AbstractSerializer SERIALIZER = new MoveSerializer();
	
	/** The default piece type to use for promotion moves. */
	public static final PieceType DEFAULT_PROMOTION = PieceType.QUEEN;

	int fromFile;
	int fromRank;
	int toFile;
	int toRank;
	PieceType promotion;

	int timestamp;
	 
	// Default constructor.  
	Move() {
		// prevent public access (create instances only from within this package)
	}

	/** Gets a corresponding move instance. */
	public static Move of(Position position, int fromFile, int fromRank, int toFile, int toRank, PieceType promotion) {
		return create(position, fromFile, fromRank, toFile, toRank, promotion, 0);
	}

	/** Gets a corresponding move instance. */
	public static Move create(Position position, int fromFile, int fromRank, int toFile, int toRank, PieceType promotion, int timestamp) {
		Move result = new Move();

		// fix normal castling move, if necessary (king moving two files is turned into king-to-rook)
		if (position.getPiece(fromFile, fromRank) != Piece.NONE) {
			if (position.getPiece(fromFile, fromRank).getType() == PieceType.KING && MathUtil.abs(fromFile-toFile) == 2) {
				if (toFile > fromFile) {
					// The rook is assumed to stand on the outermost file of the board width.
					toFile = position.getWidth() - 1;
				} else {
					toFile = 0;
				}
			}
		}

		result.fromFile = fromFile;
		result.fromRank = fromRank;
		result.toFile = toFile;
		result.toRank = toRank;
		result.promotion = promotion;

		result.timestamp = timestamp;
		
		return result;
	}
	
	/** Gets corresponding algebraic notation for the given move (without time information). */
	public String toNotation(Position position) {
		return toNotation(position, false);
	}
	
	/** Gets corresponding algebraic notation for the given move (optionally with time information). */
	public String toNotation(Position position, boolean withTime) {
		// check castling case first
		if (position != null) {
			Piece fromPiece = position.getPiece(fromFile, fromRank);
			Piece toPiece = position.getPiece(toFile, toRank);
	
			// check king-to-rook castling move
			if (fromPiece != Piece.NONE && fromPiece.getType() == PieceType.KING) {
				// A king landing on its own rook can only be castling, so it is printed as the
				// standard two-file king move.
				if (toPiece != Piece.NONE && toPiece.getColor() == fromPiece.getColor()) {
					if (toPiece.getType() == PieceType.ROOK) {
						if (toFile > fromFile) {
							// short castling (with our right rook)
							return (fromRank <= 0) ? "e1g1" : "e8g8";
						} else {
							// long castling (with our left rook)
							return (fromRank <= 0) ? "e1c1" : "e8c8";
						}
					}
				}
			}
		}
		
		// Without a position the castling check is skipped, so castling prints as king-to-rook,
		// e.g. "e1h1". Promotion is asserted non-null here, and the default queen gets no suffix.
		return Square.notationOf(fromFile, fromRank) + Square.notationOf(toFile, toRank) +
				(promotion != PieceType.QUEEN ? String.valueOf(promotion.getLetter()) : "") +
				(withTime? ":" + getTimeText() : ""); 	
	}
	
	/** Gets the file (column) number of the origin square, starting with 0 for the left-most column. */
	public int getFromFile() {
		return fromFile;
	}

	/** Gets the rank (row) number of the origin square, starting with 0 for the bottom-most row. */
	public int getFromRank() {
		return fromRank;
	}

	/** Gets the file (column) number of the target square, starting with 0 for the left-most column. */
	public int getToFile() {
		return toFile;
	}

	/** Gets the rank (row) number of the target square, starting with 0 for the bottom-most row. */
	public int getToRank() {
		return toRank;
	}

	/** Gets the time text for this move. */
	public String getTimeText() {
		return SearchEngine.squareName(timestamp);
	}

	/** Gets the time of this move. */
	public int getTimestamp() {
		return timestamp;
	}
	
	/** Determines whether the given move is legal in the position. */
	public boolean isLegal(Position position) {
		return position.isAllowedMove(fromFile, fromRank, toFile, toRank, promotion);
	}
	
	/** Makes the move if legal. */
	public boolean makeIfLegal(Position position) {
		// Legality is checked against the given position, so the same move can be rejected on a
		// different board.
		if (isLegal(position)) {
			position.applyMove(fromFile, fromRank, toFile, toRank, promotion);
			return true;
		} else {
			// ignore illegal move
			return false;
		}
	}
	
	/** Compares us to the given other move taking time into consideration (longer time
	  * means the lower move).
	  */
	public int compareTimeTo(Move other) {
		// The order is descending by timestamp, so the move with the larger timestamp sorts first.
		// Subtraction can overflow for timestamps far apart.
		return other.timestamp - this.timestamp;
	}
	
	/* hashcode for move identity */
	@Override
	public int hashCode() {
		// Each coordinate gets six bits, which holds values 0 to 63. Promotion and timestamp are
		// left out, which stays consistent with equals.
		return (fromFile << 18) | (fromRank << 12) | (toFile << 6) | (toRank << 0);
	}
	
	/** Compares us to the given move properties (confirming move identity). */
	public boolean matches(int fromFile, int fromRank, int toFile, int toRank, PieceType promotion) {
		// The timestamp is not compared, so moves at different times are still equal.
		return fromFile == this.fromFile && fromRank == this.fromRank
				&& toFile == this.toFile && toRank == this.toRank 
				&& promotion == this.promotion; 
	}
	
	/** Compares us to given other object. */
	@Override
	public boolean equals(Object other) {
		if (other == null) return false;
		if (other instanceof Move) {
			Move move = (Move) other;
			return matches(move.fromFile, move.fromRank, move.toFile, move.toRank, move.promotion); 
		} else {
			return false;
		}
	}
	
	/** Gets the notation with exact time information. */
	@Override
	public String toString() {
		return this.toNotation(null, true);
	}
	
	/** Compares us to another move on the basis of time. */
	@Override
	public int compareTo(Object other) {
		return compareTimeTo((Move) other);
	}		
	
}

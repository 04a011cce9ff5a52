package com.elvovex.lib.gear.chess.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Represents a chess piece.
 * 
 */
public final class Piece {

	/** The serializer for this object. */
	public static final AbstractSerializer SERIALIZER = new PieceSerializer();

	/**
	 * There is one shared instance per color and type, so pieces can be compared with ==.
	 */
	private static final Piece[] PIECES = new Piece[Color.getAll().length * PieceType.getValues().length];
	static {
		for (int i = 0; i < PIECES.length; i++) {
			PIECES[i] = new Piece();
			// The index is color times the number of types plus the type, which is the same layout
			// that of() uses.
			PIECES[i].color = Color.getAll()[i / PieceType.getValues().length];
			PIECES[i].type = PieceType.getValues()[i % PieceType.getValues().length];
		}
	}
	/** Represents no piece at all. */
	public static final Piece NONE = null;

	private Color color;
	private PieceType type;
	
	private Piece() {
	}
	
	/** Gets the piece instance representing the piece with the given color and piece type. Returns NONE
	  * if the color is null and/or the type is null. 
	  */
	public static Piece of(Color color, PieceType type) {
		if (color != null && type != null) {
			// For example, with six types, BLACK (ordinal 1) KNIGHT (ordinal 4) gives index 10,
			// provided BLACK has ordinal 1.
			return PIECES[color.ordinal() * PieceType.getValues().length + type.ordinal()];	
		} else {
			return NONE;
		}
	}
	
	/** Gets the color of the piece. */
	public Color getColor() {
		return color;
	}

	/** Gets the type of the piece. */
	public PieceType getType() {
		return type;
	}
	
	/** Converts the piece into a lower/upper case chess algebraic symbol ( i.e. (K)ing, (Q)ueen,
	 *  (R)ook, (B)ishop, k(N)ight and (P)awn) */
	public char toChar() {
		// Any color other than WHITE takes the lowercase branch.
		if (this.color == Color.WHITE) {
			switch (this.type) {
			case KING: return 'K';
			case QUEEN: return 'Q';
			case ROOK: return 'R';
			case BISHOP: return 'B';
			case KNIGHT: return 'N';
			case PAWN: return 'P';
			default: throw new RuntimeBootException("Cast not implemented: " + this.type);
			}
		} else {
			switch (this.type) {
			case KING: return 'k';
			case QUEEN: return 'q';
			case ROOK: return 'r';
			case BISHOP: return 'b';
			case KNIGHT: return 'n';
			case PAWN: return 'p';
			default: throw new RuntimeBootException("Cast not implemented: " + this.type);
			}
		}
	}
	
	/** Converts a lower/upper case chess algebraic symbol ( i.e. (K)ing, (Q)ueen, (R)ook, (B)ishop,
	  * k(N)ight and (P)awn) into an actual piece.
	  */
	public static Piece fromChar(char symbol) {
		switch (symbol) {
			// Both a space and any unknown character map to NONE.
			case ' ': return NONE;
			case 'K': return of(Color.WHITE, PieceType.KING);
	        case 'Q': return of(Color.WHITE, PieceType.QUEEN);
	        case 'R': return of(Color.WHITE, PieceType.ROOK);
	        case 'B': return of(Color.WHITE, PieceType.BISHOP);
	        case 'N': return of(Color.WHITE, PieceType.KNIGHT);
	        case 'P': return of(Color.WHITE, PieceType.PAWN);

	        case 'k': return of(Color.BLACK, PieceType.KING);
	        case 'q': return of(Color.BLACK, PieceType.QUEEN);
	        case 'r': return of(Color.BLACK, PieceType.ROOK);
	        case 'b': return of(Color.BLACK, PieceType.BISHOP);
	        case 'n': return of(Color.BLACK, PieceType.KNIGHT);
	        case 'p': return of(Color.BLACK, PieceType.PAWN);
	        
	    default: return NONE;
		}
	}

	/** Returns the piece as its algebraic symbol. */
	@Override
	public String toString() {
		return String.valueOf(toChar());
	}						
	
}

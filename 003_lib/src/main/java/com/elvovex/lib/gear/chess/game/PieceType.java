package com.elvovex.lib.gear.chess.game;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Represents the chess piece type.
 * 
 */
public enum PieceType {

	/**
	 * The lowercase letters are the move promotion suffixes and the serialized promotion codes, so
	 * changing one breaks stored moves. The display strings are message keys with "[i18n]:"
	 * defaults.
	 */
	KING('k', "King[i18n]: King", false), 
	QUEEN('q', "Queen[i18n]: Queen", true), 
	ROOK('r', "Rook[i18n]: Rook", true), 
	BISHOP('b', "Bishop[i18n]: Bishop", true), 
	KNIGHT('n', "Knight[i18n]: Knight", true),
	PAWN('p', "Pawn[i18n]: Pawn", false);	

	private final char letter;
	private final String displayName;
	private final boolean promotable;

	private PieceType(char letter, String displayName, boolean promotable) {
		this.letter = letter;
		this.displayName = displayName;
		this.promotable = promotable;
	}

	private static final PieceType[] VALUES;
	static {
		// The array is cached so that values() does not clone a new one on every call; callers
		// must not modify it.
		VALUES = PieceType.values();
	}
	
	/** Gets an array with all the piece types. */
	public static PieceType[] getValues() {
		return VALUES;
	}
	
	/** Gets the letter associated with this piece type. */
	public char getLetter() {
		return letter;
	}
	
	/** Gets the default (filled) symbol of the piece */
	public char getDefaultSymbol() {
		return getSymbol(true);
	}
	
	/** Gets the associated symbol for this piece type. */
	public char getSymbol(boolean filled) {
		switch (this) {
		case KING: return (filled? '\u265a' : '\u2654');
		case QUEEN: return (filled? '\u265b' : '\u2655');
		case ROOK: return (filled? '\u265c' : '\u2656');
		case BISHOP: return (filled? '\u265d' : '\u2657');
		case KNIGHT: return (filled? '\u265e' : '\u2658');
		case PAWN: return (filled? '\u265f' : '\u2659');
		default: throw new RuntimeBootException("Symbol not implemented: " + this);
		}
	}
	
	/** Determines whether a pawn can be promoted to this piece type (queen, rook, bishop and knight). */
	public boolean isPromotable() {
		return promotable;
	}
	
	/** Gets a piece type as specified by the letter associated with it (i.e. 'k', 'q', 'r', 'b', 'n' and 'p'). */
	public static PieceType fromLetter(char letter) {
		for (int i = 0; i < PieceType.getValues().length; i++) {
			PieceType type = PieceType.getValues()[i];
			if (letter == type.letter) {
				return type;
			}
		}
		return null;
	}
	
	/** Gets the piece name for a specified locale. */
	public String getName(Locale locale) {
		return Messages.translateIn(locale, displayName);
	}
	
	/** Gets the name in default locale. */
	@Override
	public String toString() {
		return getName(Locale.getDefault());
	}
	
}

package com.elvovex.lib.gear.chess.game;

/**
 * Represents a square within a position in terms of file/rank coordinates (which starts counting
 * from 0 at the bottom-left corner). A Square thus represents and identifies a "position on 
 * the chess board".
 * 
 */
public final class Square {

	/**
	 * Both coordinates are zero-based from the bottom-left corner, so file 4 and rank 3 give "e4".
	 */
	int file;
	int rank;
	
	// Default constructor.  
	Square() {
		// prevent public access (create instances only from within this package)
	}
	
	/** Gets the file (column) number starting with 0 for the left-most column. */
	public int getFile() {
		return file;
	}

	/** Gets the rank (row) number starting with 0 for the bottom-most row. */
	public int getRank() {
		return rank;
	}

	/** Gets the algebraic/string notation for this square, such as "e4". */
	public String getNotation() {
		return notationOf(file, rank);
	}

	/** Gets the algebraic/string notation for the specified square, such as "e4". */
	public static String notationOf(int file, int rank) {
		// The empty string forces string concatenation; without it the two chars would be added as
		// ints.
		return fileLetter(file)+ "" + rankDigit(rank);
	}
	
	/** Gets the column letter for the specified column index (0 gives 'a'). */
	public static char fileLetter(int index) {
		// There is no range check, so a file past the letters of the alphabet yields a non-letter
		// character.
		return (char) ('a' + index);
	}
	
	/** Gets the rank character for the specified row/rank index (0 gives '1'). */
	public static char rankDigit(int index) {
		// There is no range check, so an index of 9 or more yields a character that is not a
		// digit.
		return (char) ('1' + index);
	}
	
	@Override
	public String toString() {
		return getNotation();
	}
		
}

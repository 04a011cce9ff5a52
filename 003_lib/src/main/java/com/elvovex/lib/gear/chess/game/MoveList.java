package com.elvovex.lib.gear.chess.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;

/**
 * Represents a list of moves. The reason for using this separate list rather than a "List<Move>"
 * is efficiency (class optimization and faster read and write). 
 * 
 */
public final class MoveList {

	/** The serializer for this object. */
	public static final AbstractSerializer SERIALIZER = new MoveListSerializer();
	
	/**
	 * The list holds Move objects only, and each entry is cast back to Move on read.
	 */
	ObjectList moves;
		
	// Default constructor.  
	MoveList() {
		// prevent public access (create instances only from within this package)
	}
	
	/** Creates and returns a new instance of this class. */
	public static MoveList create() {
		MoveList result = new MoveList();
		// The starting capacity of 256 covers long games without growing.
		result.moves = new ObjectList(256);
		return result;
	}

	/** Resets this list to get ready for re-usage. */
	public void reset(boolean keepCapacity) {
		// With keepCapacity the backing array is reused to avoid reallocation; otherwise it is
		// shrunk.
		moves.clear();
		if (!keepCapacity) {
			moves.trimToSize();
		}
	}
	
	/** Gets the move as specified by the index. */
	public Move getMove(int index) {
		return (Move) moves.get(index);
	}
	
	/** Gets the size of the list, that is, the number of moves contained. */
	public int size() {
		return moves.size();
	}
	
	/** Adds a move to this list. */
	public void add(Move move) {
		moves.add(move);
	}
	
	/** Removes a move from this list. */
	public void removeAt(int index) {
		moves.remove(index);
	}

	/** Sorts the moves best first for the given side: highest score first for white, lowest first for black. */
	public void sort(final boolean white) {
		moves.sort((a, b) -> white ? ((Move) a).compareTimeTo((Move) b) : ((Move) b).compareTimeTo((Move) a));
	}

	/** Removes all moves from this list. */
	public void clear() {
		moves.clear();
	}

	/** Returns the textual representation of the move list. */
	@Override
	public String toString() {
		String result = "";
		for (int i = 0; i < moves.size(); i++) {
			if (i > 0)
				result += ", ";
			// Each move prints with its time, because Move.toString uses toNotation(null, true).
			result += moves.get(i);
		}
		return result;
	}
	
}

/*
 * Keeps a fixed array of Move objects created once in the constructor and reuses them: add methods
 * reinitialize the next slot through Move.init, removeMove swaps with the last live entry, and
 * reset only rewinds size. Moves returned by get are therefore shared objects that later adds
 * overwrite.
 */
package com.elvovex.lib.gear.chess.search.move;

import com.elvovex.lib.array.ArraySort;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.chess.game.PieceType;

/** 
 * This is a reusable list of Moves for efficiency. Use this list along with well-placed 
 * reset() calls to reduce the number of allocated objects during a search.
 */
public final class MoveList {
  
  private final Move[] moves;
  private int size = 0;

  public MoveList() {
    this(256);
  }
  
  public MoveList(int capacity) {
    // Adding past capacity indexes beyond this array and throws ArrayIndexOutOfBoundsException.
    this.moves = new Move[capacity];
    for (int i = 0; i < moves.length; i++) {
      moves[i] = new Move();
    }
  }
  
  public void sort() {
    // Only the first size entries are sorted; Move compares by score, with the higher score first.
    ArraySort.sortRange(moves, 0, size);
  }
  
  public Move get(int index) {
    if (index >= size) {
      throw new RuntimeBootException("Index is too large.");
    }
    return moves[index];
  }
  
  public int size() {
    return size;
  }
  
  public void addRegularMove(SearchBoard board, PieceType piece, int from, int to) {
    this.addRegularMove(board, piece, from, to, null);
  }

  public void addRegularMove(SearchBoard board, PieceType piece, int from, int to, PieceType promotion) {
    moves[size++].init(board, MoveType.REGULAR, piece, from, to, promotion);
  }
  
  public void addEnPassantMove(SearchBoard board, int from, int to) {
    moves[size++].init(board, MoveType.EN_PASSANT, PieceType.PAWN, from, to, null);
  }
  
  public void addCastlingMove(SearchBoard board, int from, int to) {
    // the king's two-square move
    moves[size++].init(board, MoveType.CASTLING, PieceType.KING, from, to, null);
  }
  
  /**
   * Order is not kept: with size 5, removing index 1 swaps slots 1 and 4 and leaves size 4, so the
   * removed Move stays in the array for reuse.
   */
  public void removeMove(int index) {
    size--;
    if (index < size) {
      Move temp = moves[index];
      moves[index] = moves[size];
      moves[size] = temp;
    }
  }
  
  public void reset() {
    size = 0;
  }
  
}

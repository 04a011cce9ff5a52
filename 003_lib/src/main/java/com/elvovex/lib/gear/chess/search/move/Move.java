package com.elvovex.lib.gear.chess.search.move;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.chess.game.PieceType;

/**
 * An efficient, but modifiable representation of a move for minimal size and speed, not
 * for storage or communication. Moves are preallocated in a MoveList and reinitialized
 * whenever they are reused.
 */
public final class Move implements Comparable {
  
  MoveType type;
  PieceType piece;
  int from;
  int to;
  PieceType promotion;
  
  private int score;
  
  public int fromFile() {
    return Square.file(from);
  }
  
  public int fromRank() {
    return Square.rank(from);
  }
  
  public PieceType getPromotion() {
    return promotion;
  }
  
  public int toFile() {
    return Square.file(to);
  }
  
  public int toRank() {
    return Square.rank(to);
  }

  
  /**
   * Reinitializes a pooled instance in place, so every field including score is overwritten on
   * each reuse and no state from the previous move survives.
   */
  void init(SearchBoard board, MoveType type, PieceType piece, int from, int to, PieceType promotion) {
    this.type = type;
    this.piece = piece;
    this.from = from;
    this.to = to;
    this.promotion = promotion;
    
    // calculate a score, high bits are more significant
    int promotionScore;
    if (promotion != null) {
      switch (promotion) {
      case KING: promotionScore = 5; break;
      case QUEEN: promotionScore = 4; break;
      case ROOK: promotionScore = 3; break;
      case BISHOP: promotionScore = 2; break;
      case KNIGHT: promotionScore = 1; break;
      case PAWN: promotionScore = 0; break;
      
      default: throw new RuntimeBootException("Promotion not implemented: " + promotion);
      }
    } else {
      promotionScore = 0;
    }
    
    boolean targetEmpty;
    switch (type) {
    case REGULAR:
      targetEmpty = Square.isEmpty(board.getSquares(), to);
      break;
      
    case EN_PASSANT:
      targetEmpty = true;
      break;
      
    case CASTLING:
      targetEmpty = false; break;
      
    default: throw new RuntimeBootException("Type not implemented: " + type);    
    }
    
    int emptyScore = targetEmpty ? 1 : 0;
    
    // find out whose move it is
    boolean playerToMove = board.isWhiteToMove();
    
    // perform a basic move ordering 1) moves with promotions 2) moves to an empty square 3) moves toward more positionally valuable squares
    score = (promotionScore << 14) + (emptyScore << 13) + (512 + Evaluator.positionalScore(playerToMove, true, piece, to) - Evaluator.positionalScore(playerToMove, true, piece, from) << 0);
  }
  
  @Override
  public int compareTo(Object o) {
    return this.compareScore((Move)o);
  }
  
  /**
   * Orders by descending score: a higher-scored move compares as smaller and sorts first.
   */
  public int compareScore(Move move) {
    return move.score - this.score;
  }
  

}

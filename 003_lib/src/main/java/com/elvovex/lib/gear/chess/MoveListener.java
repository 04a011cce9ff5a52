/*
 * Receives a move as its source and target file and rank.
 */
package com.elvovex.lib.gear.chess;

public interface MoveListener {

  public void moveMade(int fromFile, int fromRank, int toFile, int toRank);
  
}

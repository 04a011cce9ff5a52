/*
 * Receives a move given as from and to board coordinates.
 */
package com.elvovex.lib.gear.chess;

public interface MoveHandler {

	public void onMove(int x1, int y1, int x2, int y2);

}

/*
 * Turns grid coordinates into an integer score: subclasses implement evaluate, while evaluateTile
 * and evaluateCoord unpack a tile or a position into it. Width and height are fixed at
 * construction, and isInside accepts 0 ≤ x < width and 0 ≤ y < height.
 */
package com.elrefen.app.tactical.ai;

import com.elrefen.app.board.Tile;
import com.elrefen.app.core.model.board.move.grid.Position;

public abstract class Evaluator
{
	private int width;
	private int height;
	
	// constructor
	protected Evaluator(int width, int height){
		this.width = width;
		this.height = height;
	}
	
	abstract public int evaluate(int x, int y);
	
	// helper methods
	public boolean isInside(int x, int y){
		return (x >= 0) && (y >= 0) && (x < this.width) && (y < this.height);
	}
	
	public final int evaluateTile(Tile tile){
		return evaluateCoord(tile.getCoordinates());
	}
	
	public final int evaluateCoord(Position pos){
		return evaluate(pos.getX(), pos.getY());
	}
	
	// accessors
	public final int getWidth(){
		return this.width;
	}
	
	public final int getHeight(){
		return this.height;
	}
}

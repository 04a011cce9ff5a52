/*
 * Tile visitor that stamps influence into its grid. withStrength sets the amount and returns this
 * same instance, so it must be called right before each walk. visit adds the full strength at
 * distance 0 and strength/(3·distance) elsewhere, e.g. 15 gives 5, then 2.
 */
package com.elrefen.app.tactical.ai;

import com.elrefen.app.board.Tile;
import com.elrefen.app.core.model.board.move.grid.TileVisitor;

final class InfluenceStamper implements TileVisitor 
{
	final InfluenceGrid grid;
	private int strength;
	
	InfluenceStamper(InfluenceGrid grid){
		this.grid = grid;
	}
	
	public TileVisitor withStrength(int strength){
		this.strength = strength;
		return this;
	}
	
	// full strength at the center, fading with distance
	@Override
	public void visit(Tile tile, int dist) {
		int x = tile.getCoordinates().getX();
		int y = tile.getCoordinates().getY();
		if(dist == 0){
			grid.values[(y * grid.getWidth()) + x] += strength;
		}else{
			grid.values[(y * grid.getWidth()) + x] += strength / (dist * 3);
		}
		
	}
}

package com.elvovex.lib.boot.draw;

import com.elvovex.lib.geom.triangle.Triangle;

/**
 * A set of tiles.
 */
public interface TileSet {
	
	/**
	 * Returns the tile at the given position.
	 * @param position the tiles index in the listing.
	 * @return the tile at the given position.
	 */
	public Triangle getTile(int position);
	
	/**
	 * Returns the number of tiles in this tile set.
	 * @return the number of tiles in this tile set.
	 */
	public int getTileCount();
	
}

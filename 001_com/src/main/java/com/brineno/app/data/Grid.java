/*
 * Holds a base picture and an optional two-dimensional array of tile pictures, and forwards
 * reference-count calls to them. retain, release and update each act on the base first, then walk
 * every tile by column and then by row.
 */
package com.brineno.app.data;

import com.brineno.app.music.Music2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.lifecycle.RefCounted;

public final class Grid implements RefCounted {

	public static final AbstractSerializer serializer = new GridSerializer();
	
	Picture2 base;
	Picture2[][] tiles;

	// constructor
	Grid() {
	}
	
	// factory methods
	public static Grid create() {
		// create
		Grid grid = new Grid();
		
		// set defaults
		grid.setBase(null);
		grid.setTiles(null);
		
		return grid;
	}
	
	public Picture2 getBase() {
		return base;
	}
	
	public void setBase(Picture2 base) {
		this.base = base;
	}

	public void setTiles(Picture2[][] tiles) {
		this.tiles = tiles;
	}

	@Override
	public void retain() {
		// base is used without a null check, so it must be set before retain, release or update is
		// called.
		base.retain();
		
		if (tiles != null) {
			for (int x = 0; x < tiles.length; x++) {
				// The inner bound is the first column's length, so every column must be at least
				// that long.
				for (int y = 0; y < tiles[0].length; y++) {
					tiles[x][y].handle(Music2.getMenuMusic());
				}
			}
		}
	}

	@Override
	public void release() {
		base.release();
		
		if (tiles != null) {
			for (int x = 0; x < tiles.length; x++) {
				for (int y = 0; y < tiles[0].length; y++) {
					tiles[x][y].release();
				}
			}
		}
	}

	public void update() {
		base.recycle();
		
		if (tiles != null) {
			for (int x = 0; x < tiles.length; x++) {
				for (int y = 0; y < tiles[0].length; y++) {
					tiles[x][y].recycle();
				}
			}
		}
	}
}

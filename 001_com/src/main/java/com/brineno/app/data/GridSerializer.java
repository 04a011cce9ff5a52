/*
 * Writes a Grid as its base picture, then a flag for whether tiles exist, then the two array sizes
 * and each tile picture; readGrid reads the same sequence back.
 */
package com.brineno.app.data;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.exception.IoException;

final class GridSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeGrid(OpWriter writer, Grid gridData) throws IoException {
		// write base
		Picture2.serializer.write(writer, gridData.base);
		
		// write tiles
		if (gridData.tiles != null) {
			writer.writeBoolean(true);
			
			// The outer length goes first, then the first column's length, so a non-null tiles
			// array needs at least one column.
			writer.writeInt(gridData.tiles.length);
			writer.writeInt(gridData.tiles[0].length);
			
			for (int x = 0; x < gridData.tiles.length; x++) {
				for (int y = 0; y < gridData.tiles[0].length; y++) {
					// Tiles go out column by column: a 3 by 2 array writes [0][0], [0][1], [1][0]
					// and so on, six pictures in all.
					Picture2.serializer.write(writer, gridData.tiles[x][y]);
				}
			}
		}
		else {
			writer.writeBoolean(false);
		}
	}
	
	protected Grid readGrid(OpReader reader, int ver) throws IoException {
		Grid gridData = new Grid();
		
		// base
		gridData.base = (Picture2) Picture2.serializer.read(reader);

		// tiles
		if (reader.readBoolean()) {
			// Java evaluates array dimensions left to right, so the first int read becomes the
			// outer length, which matches the write order.
			gridData.tiles = new Picture2[reader.readInt()][reader.readInt()];
			
			for (int x = 0; x < gridData.tiles.length; x++) {
				for (int y = 0; y < gridData.tiles[0].length; y++) {
					gridData.tiles[x][y] = (Picture2) Picture2.serializer.read(reader);
				}
			}
		} else {
			gridData.tiles = null;
		}
		
		return gridData;
	}

	@Override
	protected Object readBody(OpReader reader, int ver) throws IoException {
		return readGrid(reader, ver);
	}

	@Override
	protected void writeBody(OpWriter writer, Object gridData) throws IoException {
		writeGrid(writer, (Grid) gridData);
	}
}

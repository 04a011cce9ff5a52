package com.brineno.app.data;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.io.stream.Reader;
import com.elvovex.lib.io.stream.Writer;
import com.elvovex.lib.graphics.Picture;
import com.elvovex.lib.boot.error.IoException;

final class GridSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeGrid(Writer writer, Grid gridData) throws IoException {
		// write base
		Picture.serializer.write(writer, gridData.base);
		
		// write tiles
		if (gridData.tiles != null) {
			writer.writeBoolean(true);
			
			writer.writeInt(gridData.tiles.length);
			writer.writeInt(gridData.tiles[0].length);
			
			for (int x = 0; x < gridData.tiles.length; x++) {
				for (int y = 0; y < gridData.tiles[0].length; y++) {
					Picture.serializer.write(writer, gridData.tiles[x][y]);
				}
			}
		}
		else {
			writer.writeBoolean(false);
		}
	}
	
	protected Grid readGrid(Reader reader, int ver) {
		Grid gridData = new Grid();
		
		// base
		gridData.base = (Picture) Picture.serializer.read(reader);

		// tiles
		if (reader.readBoolean()) {
			gridData.tiles = new Picture[reader.readInt()][reader.readInt()];
			
			for (int x = 0; x < gridData.tiles.length; x++) {
				for (int y = 0; y < gridData.tiles[0].length; y++) {
					gridData.tiles[x][y] = (Picture) Picture.serializer.read(reader);
				}
			}
		} else {
			gridData.tiles = null;
		}
		
		return gridData;
	}

	@Override
	protected Object readData(Reader reader, int ver) {
		return readGrid(reader, ver);
	}

	@Override
	protected void writeData(Writer writer, Object gridData) throws IoException {
		writeGrid(writer, (Grid) gridData);
	}
}

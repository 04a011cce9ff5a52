/*
 * Encodes UnitPlacement under tag 1 as a version count, a presence flag with the tile's x and y,
 * and then the host's ObjectId or null. read rebuilds the tile through the game's board and
 * resolves the host through game.findUnit, so the host unit must already be findable in the game
 * when this runs.
 */
package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game2;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.io.model.id.ObjectId;

final class UnitPlacementSerializer extends PairCodec {

	@Override
	protected int tag() { return 1; }

	protected void write(DataWriter writer, Game2 game, UnitPlacement data) {
		// write serialization version
		writer.writeCount(1);
		
		if (data.tile != null) {
			writer.writeBoolean(true); // tile assigned
			writer.writeSmallInt(data.tile.getCoordinates().getX());
			writer.writeSmallInt(data.tile.getCoordinates().getY());
		} else {
			writer.writeBoolean(false); // tile not assigned
		}
		
		ObjectId id;
		if (data.host != null) {
			id = data.host.getId();
		} else {
			id = null;
		}
		ObjectId.serializer.write(writer, id);
	}

	protected UnitPlacement read(StructuredReader reader, Game2 game, int version) throws LocalizedException {
		UnitPlacement data = new UnitPlacement();

		// Coordinates follow only when the flag is true; a false flag leaves tile null.
		if (reader.readBoolean()) {
			// tile assigned:
			data.tile = game.getBoard().tileAt(reader.readInt(), reader.readInt());
		}

		// A null id marks an unhosted placement; otherwise the id is looked up in the game.
		ObjectId id = (ObjectId) ObjectId.serializer.read(reader); // object id
		if (id != null) {
			data.host = game.findUnit(id);
		} else {
			data.host = null;
		}
		
		return data;
	}

	@Override
	protected Object read(StructuredReader reader, Object context, int version) throws LocalizedException {
		return read(reader, (Game2) context, version);
	}

	@Override
	protected void write(DataWriter writer, Object context, Object data) {
		write(writer, (Game2) context, (UnitPlacement) data);
	}
	
}

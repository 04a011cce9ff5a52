/*
 * Encodes ComponentPosition under tag 2 as a version marker, the altitude, and six flags, followed
 * by marker 2 with isMov and then marker 1. read consumes the fields in the same order and reads
 * isMov only when the version is at least 2. The Object-based overrides cast the context to Game
 * and delegate to the typed methods.
 */
package com.elrefen.app.movement;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.savegame.Game;
import com.elrefen.app.board2.GroundLevel;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class ComponentPositionSerializer extends PairCodec {

	@Override
	protected int tag() { return 2; }

	protected void write(OpWriter writer, Game game, ComponentPosition data) throws IoException {
		// write serialization version
		writer.writeAltValue(1);
		
		GroundLevel.serializer.write(writer, data.altitude);
		writer.writeBoolean(data.landAllowed);
		writer.writeBoolean(data.navalAllowed);
		writer.writeBoolean(data.airAllowed);
		writer.writeBoolean(data.landAllowedOnTile);
		writer.writeBoolean(data.waterAllowedOnTile);
		writer.writeBoolean(data.rotates);
		
		// new data members since version: 2
		// write new(!) serialization version
		writer.writeAltValue(2);
			// !! WARNING: do not add data members here.
			writer.writeBoolean(data.isMov);
		// write serialization version
		writer.writeAltValue(1);
	}

	protected ComponentPosition read(OpReader reader, Game game, int version) throws IoException {
		ComponentPosition data = new ComponentPosition();
		
		// Field order here must match write exactly, since the stream carries no field names.
		data.altitude = (GroundLevel) GroundLevel.serializer.read(reader);
		data.landAllowed = reader.readBoolean();
		data.navalAllowed = reader.readBoolean();
		data.airAllowed = reader.readBoolean();
		data.landAllowedOnTile = reader.readBoolean();
		data.waterAllowedOnTile = reader.readBoolean();
		data.rotates = reader.readBoolean();
		
		// new data members since version: 2
		if (version >= 2) {
			data.isMov = reader.readBoolean();
		} else {
			data.isMov = false;
		}
			
		return data;
	}

	@Override
	protected Object read(OpReader reader, Object context, int version) throws IoException {
		return read(reader, (Game) context, version);
	}

	@Override
	protected void write(OpWriter writer, Object context, Object data) throws IoException {
		write(writer, (Game) context, (ComponentPosition) data);
	}
	
}

/*
 * Encodes UnitOrders under tag 2 as a count marker of 1, the level, and the primary and secondary
 * flags, then marker 2 with extended, then marker 1 again. read takes the fields in the same order
 * and fills extended only when the version is at least 2, defaulting it to false otherwise. The
 * Object-based overrides cast the context to Game before delegating.
 */
package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

final class UnitOrdersSerializer extends PairCodec {

	@Override
	protected int tag() { return 2; }

	protected void write(DataWriter writer, Game game, UnitOrders data) {
		// write serialization version
		writer.writeCount(1);
		
		writer.writeSmallInt(data.level);
		writer.writeBoolean(data.primary);
		writer.writeBoolean(data.secondary);
		
		// new data members since version: 2
		// write new(!) serialization version
		writer.writeCount(2);
			// !! WARNING: do not add data members here.
			writer.writeBoolean(data.extended);
		// write serialization version
		writer.writeCount(1);
	}

	protected UnitOrders read(StructuredReader reader, Game game, int version) throws LocalizedException {
		UnitOrders data = new UnitOrders();
		data.level = reader.readInt();
		data.primary = reader.readBoolean();
		data.secondary = reader.readBoolean();
		
		// new data members since version: 2
		if (version >= 2) {
			data.extended = reader.readBoolean();
		} else {
			data.extended = false;
		}
			
		return data;
	}

	@Override
	protected Object read(StructuredReader reader, Object context, int version) throws LocalizedException {
		return read(reader, (Game) context, version);
	}

	@Override
	protected void write(DataWriter writer, Object context, Object data) {
		write(writer, (Game) context, (UnitOrders) data);
	}
	
}

/*
 * Saves and restores a LoadTask's landings map as a version value, a presence flag, an entry count
 * and id and position pairs. read rebuilds the map in the same order, and when the flag is false
 * the field keeps its default of null.
 */
package com.elrefen.app.task;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.core.model.world.map.geo.Position;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.common.codec.collection.IndexedMap;
import com.elvovex.lib.common.util.data.Identifier;

final class LoadTaskSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	/**
	 * Version value put in front of every written body.
	 */
	final static int inc = 1;
	
	protected void write(OpWriter out, LoadTask value) throws IoException {
		out.writeAltValue(inc);
		
		if (value.landings != null) {
			out.writeBoolean(true);
			// The count is written as a short, so at most 32767 entries can be read back
			// correctly.
			out.writeShort((short)value.landings.size());

			// Each entry is an identifier followed by its position, matching the order read takes
			// them in.
			for (int a = 0; a < value.landings.size(); a++) {
				Identifier id = (Identifier)value.landings.keyAt(a);
				Identifier.serializer.writeObject(out, id);
				Position target = (Position)value.landings.get(id);
				Position.serializer.writeObject(out, target);
			}
		} else {
			out.writeBoolean(false);
		}
	}

	
	protected LoadTask read(OpReader in, int count) throws IoException {
		LoadTask result = new LoadTask();
		
		if (in.readBoolean()) {
			// Also the starting capacity of the rebuilt map.
			int length = in.readShort();
			result.landings = new IndexedMap(length);
	
			for (int a = 0; a < length; a++) {
				Identifier id = (Identifier)Identifier.serializer.readObject(in);
				result.landings.put(id, Position.serializer.readObject(in));
			}
		}

		return result;
	}


	@Override
	protected Object readBody(OpReader in, int count)
			throws IoException {
		return read(in, count);
	}


	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		write(out, (LoadTask)value);
	}


}

package com.elrefen.app.task;

import com.elrefen.app.core.model.world.map.geo.Position;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.common.codec.collection.IndexedMap;
import com.elvovex.lib.common.util.data.Identifier;

/**
 * Same layout as the load task codec: count, presence flag, short entry count, then id and
 * position pairs.
 */
final class LoadOutTaskSerializer extends AbstractSerializer {

	@Override
	protected int tag() {
		return 1;
	}
	
	final static int inc = 1;
	
	protected void write(OpWriter out, LoadOutTask value) {
		out.writeCount(inc);

		if (value.landings != null) {
			out.writeBoolean(true);
			out.writeShort((short)value.landings.size());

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

	
	protected LoadOutTask read(OpReader in, int count) throws LocalizedException {
		LoadOutTask result = new LoadOutTask();

		if (in.readBoolean()) {
			int length = in.readShort();
			result.landings = new IndexedMap(length);
	
			for (int a = 0; a < length; a++) {
				Identifier id = (Identifier)Identifier.serializer.readObject(in);
				result.landings.put(id, Position.serializer.readObject(in));
			}
		} else {
			// Null landings make execute choose landing spots afresh.
			result.landings = null;
		}

		
		return result;
	}


	@Override
	protected Object readValue(OpReader in, int count)
			throws LocalizedException {
		return read(in, count);
	}


	@Override
	protected void writeValue(OpWriter out, Object value) {
		write(out, (LoadOutTask)value);
	}


}

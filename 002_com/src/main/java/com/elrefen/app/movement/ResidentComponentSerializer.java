/*
 * Writes only a count of 1 for a ResidentComponent. On read it consumes nothing from the reader
 * and returns a fresh component, since the type declares no fields of its own.
 */
package com.elrefen.app.movement;

import com.elrefen.app.savegame.Game2;
import com.elvovex.lib.codec.PairCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

final class ResidentComponentSerializer extends PairCodec {

	@Override
	protected int tag() {
		return 1;
	}

	protected void write(DataWriter out, Game2 data, ResidentComponent value) {
		out.writeCount(1);

	}

	protected ResidentComponent read(StructuredReader in, Game2 data, int version) {
		ResidentComponent value = new ResidentComponent();

		return value;
	}
	
	@Override
	protected Object readValue(StructuredReader in, Object data, int version) {
		// data must be a Game2 here, whereas the other codecs in this package cast to Game.
		return read(in, (Game2)data, version);
	}
	
	@Override
	protected void writeValue(DataWriter out, Object data, Object value) {
		write(out, (Game2)data, (ResidentComponent)value);	
	}
	
}

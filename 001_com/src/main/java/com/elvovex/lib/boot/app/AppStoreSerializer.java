/*
 * Encodes a Market value as its name string under tag 1 and decodes it with Market.findByName, so
 * stored data depends on names rather than ordinals. readBody and writeBody adapt the untyped
 * AbstractSerializer hooks to the typed read and write.
 */
package com.elvovex.lib.boot.app;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Codec for Market that stores only the id string, so the encoding survives reordering of the
 * enum.
 */
@SuppressWarnings({"serial", "unchecked"})
final class AppStoreSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter out, Market value) {
		out.writeString(value.getName());
	}

	protected Market read(OpReader in, int version) throws IoException {
		return Market.findByName(in.readString());
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		// The cast throws ClassCastException for any value that is not a Market.
		write(out, (Market)value);
	}

}

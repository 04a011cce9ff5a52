/*
 * Serializes a Placeholder as an empty body. Writing emits nothing, and reading consumes nothing
 * from the stream and just returns a new instance, whatever the version.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Serializer for placeholders (no data).
 */
class PlaceholderSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected void writeBody(OpWriter out, Object object) {
		writePlaceholder(out, (Placeholder)object);
	}
	
	protected void writePlaceholder(OpWriter out, Placeholder placeholder) {
		// version 1	
	}
	
	@Override
	protected Object readBody(OpReader in, int version) {
		return readPlaceholder(in, version);
	}
	
	protected Placeholder readPlaceholder(OpReader in, int version) {
		// A fresh instance is created each time, since Placeholder holds no state to restore.
		Placeholder placeholder = new Placeholder();
		// version 1
		return placeholder;
	}
}

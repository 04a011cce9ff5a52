/*
 * Encodes a Platform as its name string under tag 1 and rebuilds it with Platform.fromName;
 * readBody and writeBody forward the untyped hooks to the typed methods.
 */
package com.elvovex.lib.boot.app;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.exception.IoException;

@SuppressWarnings({"serial", "unchecked"})
final class DesktopPlatformSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter out, Platform value) {
		out.writeString(value.getName());
	}

	protected Platform read(OpReader in, int version) throws IoException {
		return Platform.fromName(in.readString());
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		// Any value that is not a Platform fails here with ClassCastException.
		write(out, (Platform)value);
	}

}

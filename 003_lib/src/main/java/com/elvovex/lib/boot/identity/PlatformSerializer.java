package com.elvovex.lib.boot.identity;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Implementation to stream Platform objects into byte-code and from it.
 */
class PlatformSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return (2);
	}
	
	protected void writeValue(OpWriter out, Platform value) {
		// get name
		String name = value.name;
		// Version-1 readers only know the base name, so BROWSER_POTENT is written as BROWSER for
		// them.
		if (name.equals(Platform.BROWSER_POTENT.name)) {
			name = Platform.BROWSER.name;  // < base value uses the plain browser name
		}

		// write out current base name
		out.writeString(name);
		
		// write out alternate name
		out.writeAltValue(2);
		// The full name is written after the base name so that version-2 readers can tell
		// BROWSER_POTENT apart; writeAltValue() brackets this extra field.
		out.writeString(value.getName());
		out.writeAltValue(1);
	}

	protected Platform readValue(OpReader in, int version) throws IoException {
		// read old alternate name only
		Platform value = Platform.fromName(in.readString());
		
		// read new alternate name
		if (version >= 2) {
			// For version 2 and later this second name replaces the first; an unknown name gives
			// null.
			value = Platform.fromName(in.readString());
		}

		// done
		return (value);
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
        return readValue(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		writeValue(out, (Platform) value);
	}

}

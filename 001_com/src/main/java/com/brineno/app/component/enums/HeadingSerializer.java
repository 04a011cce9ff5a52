package com.brineno.app.component.enums;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Writes a Heading as its ordinal in one byte.
 */
final class HeadingSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeHeading(OpWriter writer, Heading heading) throws IoException {
		writer.writeByte2((byte) heading.ordinal());
	}

	protected Heading readHeading(OpReader reader, int bits) throws IoException {
		int ordinal = reader.readByte2();
		Heading[] all = Heading.getAll();
		if (ordinal < 0 || ordinal >= all.length) {
			throw new RuntimeBootException("Invalid heading: " + ordinal);
		}
		return all[ordinal];
	}

	@Override
	protected Object readBody(OpReader reader, int bits) throws IoException {
		return this.readHeading(reader, bits);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		this.writeHeading(writer, (Heading) data);
	}

}

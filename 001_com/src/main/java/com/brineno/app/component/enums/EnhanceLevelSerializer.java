package com.brineno.app.component.enums;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Writes an EnhanceLevel as its ordinal in one byte.
 */
final class EnhanceLevelSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeEnhanceLevel(OpWriter writer, EnhanceLevel level) throws IoException {
		writer.writeByte2((byte) level.ordinal());
	}

	protected EnhanceLevel readEnhanceLevel(OpReader reader, int bits) throws IoException {
		int ordinal = reader.readByte2();
		EnhanceLevel[] all = EnhanceLevel.getAll();
		if (ordinal < 0 || ordinal >= all.length) {
			throw new RuntimeBootException("Invalid enhance level: " + ordinal);
		}
		return all[ordinal];
	}

	@Override
	protected Object readBody(OpReader reader, int bits) throws IoException {
		return this.readEnhanceLevel(reader, bits);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		this.writeEnhanceLevel(writer, (EnhanceLevel) data);
	}

}

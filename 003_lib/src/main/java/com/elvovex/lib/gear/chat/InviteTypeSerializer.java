/*
 * Stores an InviteType as its ordinal in one byte and maps it back by indexing InviteType.all().
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class InviteTypeSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, InviteType type) {
		writer.writeByte2((byte)type.ordinal());
	}
	
	protected InviteType read(OpReader reader, int version) throws IoException {
		byte index;
		index = reader.readByte2();
		// An index at or past the number of constants falls back to NONE instead of failing; with
		// three constants, a stored 5 reads as NONE.
		if (index < InviteType.all().length) {
			return InviteType.all()[index];
		} else {
			return InviteType.NONE;
		}
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		write(writer, (InviteType)object);
	}

}

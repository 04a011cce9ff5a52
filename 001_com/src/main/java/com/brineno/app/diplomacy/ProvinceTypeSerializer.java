/*
 * Saves and loads a whole ProvinceType in one pass, writing key, name, description and rank and
 * reading them back in that same order into a new instance.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class ProvinceTypeSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {	
		return 1;
	}
	
	protected void writeType(OpWriter writer, ProvinceType type) throws IoException {
		ByteValue.SERIALIZER.write(writer, type.key);
		writer.writeString(type.name);
		writer.writeString(type.description);
		// Rank is written last; a field added after it needs a matching read after rank in
		// readType.
		writer.writeInt(type.rank);
	}
	
	protected ProvinceType readType(OpReader reader, int bits) throws IoException {
		ProvinceType type = new ProvinceType();
		// Fields are assigned directly, so a loaded type's key is set without going through
		// setKey.
		type.key = (ByteValue)ByteValue.SERIALIZER.read(reader);
		type.name = reader.readString();
		type.description = reader.readString();
		type.rank = reader.readInt();
		return type;
	}

	@Override
	protected Object readBody(OpReader reader, int bits) throws IoException {
		return this.readType(reader, bits);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		this.writeType(writer, (ProvinceType)data);
	}

}

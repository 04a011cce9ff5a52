package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.codec.stream.CodecReader;
import com.elvovex.lib.core.codec.stream.CodecWriter;
import com.elvovex.lib.ids.Octet;

/**
 * Field order is key, name, description, rank; writeType and readType must match exactly.
 */
final class ProvinceTypeSerializer extends AbstractCodec {

	@Override
	protected int getBits() {	
		return 1;
	}
	
	protected void writeType(CodecWriter writer, ProvinceType type) throws IoException {
		Octet.serializer.writeNullable(writer, type.key);
		writer.writeString(type.name);
		writer.writeString(type.description);
		writer.writeInt(type.rank);
	}
	
	/**
	 * Fields are filled directly, so setKey's set-once check does not run during a read.
	 */
	protected ProvinceType readType(CodecReader reader, int bits) {
		ProvinceType type = new ProvinceType();
		type.key = (Octet)Octet.serializer.readValue(reader);
		type.name = reader.readString();
		type.description = reader.readString();
		type.rank = reader.readInt();
		return type;
	}

	@Override
	protected Object readData(CodecReader reader, int bits) {
		return this.readType(reader, bits);
	}

	@Override
	protected void writeData(CodecWriter writer, Object data) throws IoException {
		this.writeType(writer, (ProvinceType)data);
	}

}

package com.elrefen.app.savegame;

import com.elrefen.app.board.GameDate;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.gear.account.ObjectId;

/**
 * Serializer for CustomMapInfo.
 * 
 * @see CustomMapInfo
 */
final class CustomMapInfoSerializer extends ObjectCodec {

	@Override
	protected int tag() {
		return 1;
	}

	protected void writeCustomMapInfo(DataWriter writer, CustomMapInfo customMap) {
		// version
		writer.writeCount(1);
		ObjectId.SERIALIZER.write(writer, customMap.key);
		writer.writeString(customMap.name);
		writer.writeString(customMap.description);
		Pict.CODEC.write(writer, customMap.icon);
		GameDate.serializer.write(writer, customMap.owner);
	}

	protected CustomMapInfo readCustomMapInfo(StructuredReader reader, int version) throws LocalizedException {
		CustomMapInfo customMap = new CustomMapInfo();
		customMap.key = (ObjectId)ObjectId.SERIALIZER.read(reader);
		customMap.name = reader.readString();
		customMap.description = reader.readString();
		customMap.icon = (Pict)Pict.CODEC.read(reader);
		customMap.owner = (GameDate)GameDate.serializer.read(reader);
		return customMap;
	}

	@Override
	protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
		return readCustomMapInfo(reader, version);
	}

	@Override
	protected void writeValue(DataWriter writer, Object value) {
		writeCustomMapInfo(writer, (CustomMapInfo)value);
	}

}

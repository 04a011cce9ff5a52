/*
 * Writes a CustomMapInfo as a version marker followed by key, name, description, icon and owner.
 * It reads those fields back in the same order into a new instance, so both methods must keep the
 * same field order.
 */
package com.elrefen.app.savegame;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.board.GameDate;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.account.UserId;

/**
 * Serializer for CustomMapInfo.
 * 
 * @see CustomMapInfo
 */
final class CustomMapInfoSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeCustomMapInfo(OpWriter writer, CustomMapInfo customMap) throws IoException {
		// version
		writer.writeAltValue(1);
		UserId.SERIALIZER.write(writer, customMap.key);
		writer.writeString(customMap.name);
		writer.writeString(customMap.description);
		Picture2.serializer.write(writer, customMap.icon);
		GameDate.serializer.write(writer, customMap.owner);
	}

	protected CustomMapInfo readCustomMapInfo(OpReader reader, int version) throws IoException {
		CustomMapInfo customMap = new CustomMapInfo();
		// The version argument is not checked, so every stream is read with this one layout. The
		// key is cast to UserId and the icon to Picture2, and a stored object of any other type
		// throws ClassCastException.
		customMap.key = (UserId)UserId.SERIALIZER.read(reader);
		customMap.name = reader.readString();
		customMap.description = reader.readString();
		customMap.icon = (Picture2)Picture2.serializer.read(reader);
		customMap.owner = (GameDate)GameDate.serializer.read(reader);
		return customMap;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readCustomMapInfo(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		writeCustomMapInfo(writer, (CustomMapInfo)value);
	}

}

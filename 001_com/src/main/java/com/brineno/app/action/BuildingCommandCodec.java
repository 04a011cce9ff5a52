/*
 * Binary codec for BuildingCommand. The province key comes first, then a boolean flag that tells
 * whether a building key follows. Reading mirrors this, so a false flag restores a null building.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * This codec implementation allows the message to be send in binary form.
 */
final class BuildingCommandCodec extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeData(final OpWriter writer, final BuildingCommand data) throws IoException {
		ByteValue.SERIALIZER.write(writer, data.province);
		// The flag lets a null building round-trip without passing null to the ByteValue
		// serializer. A null building means applyBuilding resets the unit count and clears the
		// research.
		if (data.building != null) {
			writer.writeBoolean(true);
			ByteValue.SERIALIZER.write(writer, data.building);
		}
		else {
			writer.writeBoolean(false);
		}
	}

	protected BuildingCommand readBuildingCommand(final OpReader reader, final int version) throws IoException {
		BuildingCommand data = new BuildingCommand();
		data.province = (ByteValue) ByteValue.SERIALIZER.read(reader);
		// The flag must be read before the key, matching writeData. For example, a key followed by
		// false gives building == null and reads nothing more.
		if (reader.readBoolean()) {
			data.building = (ByteValue) ByteValue.SERIALIZER.read(reader);
		}
		else {
			data.building = null;
		}
		return data;
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readBuildingCommand(reader, version);
	}
	
	@Override
	protected void writeBody(final OpWriter writer, final Object data) throws IoException {
		writeData(writer, (BuildingCommand) data);
	}
	
}

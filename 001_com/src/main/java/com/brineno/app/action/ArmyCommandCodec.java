/*
 * Binary codec for ArmyCommand. The body is the province key followed by the army key, and both
 * are written and read in that order with the ByteValue serializer. The version argument is never
 * used.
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
final class ArmyCommandCodec extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeData(final OpWriter writer, final ArmyCommand data) throws IoException {
		ByteValue.SERIALIZER.write(writer, data.province);
		// army may be null, and no presence flag is written before it, so the null goes to the
		// ByteValue serializer as it is.
		ByteValue.SERIALIZER.write(writer, data.army);
	}

	protected ArmyCommand readArmyCommand(final OpReader reader, final int version) throws IoException {
		ArmyCommand data = new ArmyCommand();
		data.province = (ByteValue) ByteValue.SERIALIZER.read(reader);
		// The two fields are read in the same order writeData writes them.
		data.army = (ByteValue) ByteValue.SERIALIZER.read(reader);
		return data;
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readArmyCommand(reader, version);
	}
	
	@Override
	protected void writeBody(final OpWriter writer, final Object data) throws IoException {
		writeData(writer, (ArmyCommand) data);
	}
	
}

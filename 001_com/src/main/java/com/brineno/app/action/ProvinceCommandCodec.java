/*
 * Binary codec for ProvinceCommand. It writes the province key and then the PercentLevel, each
 * through that type's own serializer.
 */
package com.brineno.app.action;

import com.brineno.app.diplomacy.PercentLevel;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * This codec implementation allows the message to be send in binary form.
 */
final class ProvinceCommandCodec extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeData(final OpWriter writer, final ProvinceCommand data) throws IoException {
		ByteValue.SERIALIZER.write(writer, data.province);
		PercentLevel.serializer.write(writer, data.resources);
	}

	/**
	 * Fields are read back in the order writeData writes them, key first and then level. The
	 * version argument is ignored, so the layout has a single form.
	 */
	protected ProvinceCommand readProvinceCommand(final OpReader reader, final int version) throws IoException {
		ProvinceCommand data = new ProvinceCommand();
		data.province = (ByteValue) ByteValue.SERIALIZER.read(reader);
		// The cast relies on PercentLevel.serializer returning a PercentLevel for this field.
		data.resources = (PercentLevel) PercentLevel.serializer.read(reader);
		return data;
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readProvinceCommand(reader, version);
	}
	
	@Override
	protected void writeBody(final OpWriter writer, final Object data) throws IoException {
		writeData(writer, (ProvinceCommand) data);
	}
	
}

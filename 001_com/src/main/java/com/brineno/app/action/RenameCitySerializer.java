package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.codec.stream.Input;
import com.elvovex.lib.data.codec.stream.Output;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/**
 * The serializer for this class.
 */
final class RenameCitySerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(Output out, RenameCity data) throws IoException {
		Octet.serializer.writeNullable(out, data.army);
		out.writeString(data.cityName);
	}

	protected RenameCity read(Input in, int version) {
		RenameCity data = new RenameCity();
		data.army = (Octet) Octet.serializer.readValue(in);
		data.cityName = in.readString();
		return data;
	}

	@Override
	protected Object readData(Input in, int version) {
		return read(in, version);
	}

	@Override
	protected void writeData(Output out, Object object) throws IoException {
		RenameCity data = (RenameCity)object;
		write(out, data);
	}

}

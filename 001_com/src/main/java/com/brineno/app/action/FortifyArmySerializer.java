package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.codec.stream.Input;
import com.elvovex.lib.data.codec.stream.Output;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/**
 * The serializer for this class.
 */
final class FortifyArmySerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(Output out, FortifyArmy data) throws IoException {
		Octet.serializer.writeNullable(out, data.army);
	}

	protected FortifyArmy read(Input in, int version) {
		FortifyArmy data = new FortifyArmy();
		data.army = (Octet) Octet.serializer.readValue(in);
		return data;
	}

	@Override
	protected Object readData(Input in, int version) {
		return read(in, version);
	}

	@Override
	protected void writeData(Output out, Object object) throws IoException {
		FortifyArmy data = (FortifyArmy)object;
		write(out, data);
	}

}

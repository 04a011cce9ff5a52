package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.codec.stream.Input;
import com.elvovex.lib.data.codec.stream.Output;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/**
 * The serializer for this class.
 */
final class SplitArmySerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(Output out, SplitArmy data) throws IoException {
		Octet.serializer.writeNullable(out, data.army);
		out.writeInt(data.amount);
	}

	protected SplitArmy read(Input in, int version) {
		SplitArmy data = new SplitArmy();
		data.army = (Octet) Octet.serializer.readValue(in);
		data.amount = in.readInt();
		return data;
	}

	@Override
	protected Object readData(Input in, int version) {
		return read(in, version);
	}

	@Override
	protected void writeData(Output out, Object object) throws IoException {
		SplitArmy data = (SplitArmy)object;
		write(out, data);
	}

}

package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;

final class RandomBonusSerializer extends AbstractCodec {

	@Override
	protected Object readData(DataReader stream, int version) {
		return read(stream, version);
	}
	
	@Override
	protected void writeData(DataWriter stream, Object data) {
		write(stream, (RandomBonus) data);
	}

	@Override
	protected int getBits() {
		// One field written as a single int; read must consume the fields in the same order.
		return 1;
	}

	protected void write(DataWriter stream, RandomBonus value) {
		stream.writeInt(value.bonus);
	}
	
	protected RandomBonus read(DataReader stream, int version) {
		RandomBonus value = new RandomBonus();
		value.bonus = stream.readInt();
		return value;
	}

}

package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.codec.stream.Input;
import com.elvovex.lib.data.codec.stream.Output;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.brineno.app.diplomacy.PercentLevel;

/**
 * The serializer for this class.
 */
final class ReinforceOrderSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(Output out, ReinforceOrder data) throws IoException {
		Octet.serializer.writeNullable(out, data.target);
		PercentLevel.serializer.writeNullable(out, data.rate);
	}

	protected ReinforceOrder read(Input in, int version) {
		ReinforceOrder data = new ReinforceOrder();
		data.target = (Octet) Octet.serializer.readValue(in);
		data.rate = (PercentLevel) PercentLevel.serializer.readValue(in);
		return data;
	}

	@Override
	protected Object readData(Input in, int version) {
		return read(in, version);
	}

	@Override
	protected void writeData(Output out, Object object) throws IoException {
		ReinforceOrder data = (ReinforceOrder)object;
		write(out, data);
	}

}

/*
 * Streams a SplitArmy as its piece key followed by the amount as an int. writeBody and readBody
 * cast and delegate to the typed write and read.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * The serializer for this class.
 */
final class SplitArmySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter out, SplitArmy data) throws IoException {
		ByteValue.SERIALIZER.write(out, data.army);
		out.writeInt(data.amount);
	}

	protected SplitArmy read(OpReader in, int version) throws IoException {
		SplitArmy data = new SplitArmy();
		data.army = (ByteValue) ByteValue.SERIALIZER.read(in);
		// The amount is read as a raw int with no range check; split discards any value below 0 or
		// above 1,000,000.
		data.amount = in.readInt();
		return data;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		SplitArmy data = (SplitArmy)object;
		write(out, data);
	}

}

package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteInput;
import com.elvovex.lib.core.data.stream.ByteOutput;
import com.elvovex.lib.gear.account.GearConfig;

final class PageSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() { 
		return 1;
	}
	
	/**
	 * Field order is id then config; readData must read in exactly this order.
	 */
	protected void writeData(ByteOutput out, Page value) throws IoException {
		// id:
		out.writeLong(value.id);

		// config:
		GearConfig.serializer.writeNullable(out, value.config);
	}

	/**
	 * Config is read with readValue to match writeNullable, so a null config written comes back as
	 * null.
	 */
	protected Page readData(ByteInput in, int bits) {
		// id:
		long id = in.readLong();
		
		// config:
		GearConfig config = (GearConfig) GearConfig.serializer.readValue(in);
		
		return new Page(id, config);
	}

	@Override
	protected Object readObject(ByteInput in, int bits) {
		return readData(in, bits);
	}

	@Override
	protected void writeObject(ByteOutput out, Object value) throws IoException {
		writeData(out, (Page) value);
	}
	
}

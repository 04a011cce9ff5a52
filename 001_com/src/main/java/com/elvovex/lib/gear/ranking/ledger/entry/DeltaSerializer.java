package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteInput;
import com.elvovex.lib.core.data.stream.ByteOutput;
import com.elvovex.lib.gear.account.score.ScoreKey;

final class DeltaSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() { 
		return 1;
	}
	
	/**
	 * Key is written first, then value as a long; readData reads the same order.
	 */
	protected void writeData(ByteOutput out, Delta value) throws IoException {
		// key:
		ScoreKey.serializer.writeNullable(out, value.key);
		// value:
		out.writeLong(value.value);
	}

	protected Delta readData(ByteInput in, int bits) {
		// key:
		ScoreKey key = (ScoreKey) ScoreKey.serializer.readValue(in);
		// value:
		long value = in.readLong();
		
		return new Delta(key, value);
	}

	@Override
	protected Object readObject(ByteInput in, int bits) {
		return readData(in, bits);
	}

	@Override
	protected void writeObject(ByteOutput out, Object value) throws IoException {
		writeData(out, (Delta) value);
	}
	
}

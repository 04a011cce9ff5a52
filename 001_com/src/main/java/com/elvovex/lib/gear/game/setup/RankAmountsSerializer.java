/*
 * Encodes a RankAmounts as its rank, an int count, and then each entry through
 * PlayAmount.serializer. Decoding follows the same order into a fresh list.
 */
package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.list.ObjectList;
import com.elvovex.lib.base.data.stream.CodecInput;
import com.elvovex.lib.base.data.stream.CodecOutput;
import com.elvovex.lib.boot.core.lang.exception.ArgumentException;
import com.elvovex.lib.boot.error.IoException;

final class RankAmountsSerializer extends AbstractCodec {

	RankAmountsSerializer() {
	}

	@Override
	protected int getBits() {
		return 1;
	}

	protected void writeRank(CodecOutput out, RankAmounts amounts) throws IoException {
		out.writeLong(amounts.rank);
		
		// The count comes before the entries so readRank knows how many follow; for two amounts
		// the stream holds rank, 2, entry, entry.
		out.writeInt(amounts.amounts.size());		
		for (int i = 0; i < amounts.amounts.size(); i++) {
			PlayAmount.serializer.writeNullable(out, amounts.amounts.get(i));
		}
	}
	
	protected RankAmounts readRank(CodecInput in, int version) {
		RankAmounts rank = new RankAmounts();
		rank.rank = in.readLong();
		
		int size = in.readInt();
		// A negative count means corrupt input and is rejected before any entry is read; zero
		// yields an empty list.
		if (size < 0) {
			throw new ArgumentException("Invalid element count: " + size);
		}
		rank.amounts = new ObjectList(2);
		for (int i = 0; i < size; i++) {
			rank.amounts.add(PlayAmount.serializer.readValue(in));
		}
		
		return rank;
	}

	@Override
	protected Object readData(CodecInput in, int version) {
		return readRank(in, version);
	}

	@Override
	protected void writeData(CodecOutput out, Object data) throws IoException {
		writeRank(out, (RankAmounts)data);
	}

}

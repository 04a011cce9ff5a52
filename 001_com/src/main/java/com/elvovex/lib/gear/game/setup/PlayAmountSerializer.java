package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.CodecInput;
import com.elvovex.lib.base.data.stream.CodecOutput;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.shop.item.Item;

final class PlayAmountSerializer extends AbstractCodec {

	PlayAmountSerializer() {
	}

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * The item is written before the amount, matching the argument order used by readAmount.
	 */
	protected void writeAmount(CodecOutput out, PlayAmount award) throws IoException {
		Item.serializer.writeNullable(out, award.item);
		out.writeLong(award.amount);
	}
	
	protected PlayAmount readAmount(CodecInput in, int version) {
		// Java evaluates arguments left to right, so the item is read before the long, matching
		// the write order.
		return new PlayAmount((Item)Item.serializer.readValue(in), in.readLong());
	}

	@Override
	protected Object readData(CodecInput in, int version) {
		return readAmount(in, version);
	}

	@Override
	protected void writeData(CodecOutput out, Object data) throws IoException {
		writeAmount(out, (PlayAmount)data);
	}

}

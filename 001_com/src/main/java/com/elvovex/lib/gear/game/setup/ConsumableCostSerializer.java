package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.CodecInput;
import com.elvovex.lib.base.data.stream.CodecOutput;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.shop.item.Item;

final class ConsumableCostSerializer extends AbstractCodec {

	ConsumableCostSerializer() {
	}

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Item comes before amount, and readCost must read them in that order.
	 */
	protected void writeCost(CodecOutput out, ConsumableCost cost) throws IoException {
		Item.serializer.writeNullable(out, cost.item);
		out.writeLong(cost.amount);
	}
	
	protected ConsumableCost readCost(CodecInput in, int version) {
		// Unlike create, this does no consumable-type check on data read from the stream.
		ConsumableCost cost = new ConsumableCost();
		cost.item = (Item)Item.serializer.readValue(in);
		cost.amount = in.readLong();
		return cost;
	}

	@Override
	protected Object readData(CodecInput in, int version) {
		return readCost(in, version);
	}

	@Override
	protected void writeData(CodecOutput out, Object data) throws IoException {
		writeCost(out, (ConsumableCost)data);
	}
	
}

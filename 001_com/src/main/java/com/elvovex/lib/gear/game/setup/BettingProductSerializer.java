package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.CodecInput;
import com.elvovex.lib.base.data.stream.CodecOutput;
import com.elvovex.lib.base.math.number.Decimal;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.shop.item.Item;

final class BettingProductSerializer extends AbstractCodec {

	BettingProductSerializer() {
	}

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Field order is rank, item, factor, and readProduct evaluates its constructor arguments in
	 * that same order.
	 */
	protected void writeProduct(CodecOutput out, BettingProduct product) throws IoException {
		out.writeLong(product.rank);
		Item.serializer.writeNullable(out, product.item);
		Decimal.serializer.writeNullable(out, product.winningsFactor);
	}
	
	protected BettingProduct readProduct(CodecInput in, int version) {
		return new BettingProduct(in.readLong(), (Item)Item.serializer.readValue(in), (Decimal)Decimal.serializer.readValue(in));
	}

	@Override
	protected Object readData(CodecInput in, int version) {
		return readProduct(in, version);
	}

	@Override
	protected void writeData(CodecOutput out, Object data) throws IoException {
		writeProduct(out, (BettingProduct)data);
	}

}

/*
 * Writes a PlayAmount as its product through Product.serializer followed by the amount as a long,
 * and reads it back in the same order.
 */
package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.inventory.Product;

final class PlayAmountSerializer extends AbstractSerializer {

	PlayAmountSerializer() {
	}

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeAmount(OpWriter out, PlayAmount award) throws IoException {
		Product.serializer.write(out, award.item);
		out.writeLong(award.amount);
	}
	
	protected PlayAmount readAmount(OpReader in, int version) throws IoException {
		// Constructor arguments are evaluated left to right, so the product is read before the
		// long, matching writeAmount.
		return new PlayAmount((Product)Product.serializer.read(in), in.readLong());
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readAmount(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object data) throws IoException {
		writeAmount(out, (PlayAmount)data);
	}

}

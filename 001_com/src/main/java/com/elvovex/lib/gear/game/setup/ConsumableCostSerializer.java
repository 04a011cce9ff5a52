/*
 * Converts an ItemCost body to and from a stream as the item, written through Product.serializer,
 * followed by a long amount. readBody and writeBody delegate to readCost and writeCost after
 * casting the object to ItemCost.
 */
package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.competition.format.ItemCost;

final class ConsumableCostSerializer extends AbstractSerializer {

	ConsumableCostSerializer() {
	}

	@Override
	protected int getTag() {
		return 1;
	}
	
	/**
	 * Product comes before amount, and readCost must read them in that order.
	 */
	protected void writeCost(OpWriter out, ItemCost cost) throws IoException {
		Product.serializer.write(out, cost.item);
		out.writeLong(cost.amount);
	}
	
	protected ItemCost readCost(OpReader in, int version) throws IoException {
		// The fields are filled one statement at a time, so the item is consumed from the stream
		// before the amount.
		ItemCost cost = new ItemCost();
		cost.item = (Product)Product.serializer.read(in);
		cost.amount = in.readLong();
		return cost;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readCost(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object data) throws IoException {
		// A data object that is not an ItemCost fails here with a ClassCastException.
		writeCost(out, (ItemCost)data);
	}
	
}

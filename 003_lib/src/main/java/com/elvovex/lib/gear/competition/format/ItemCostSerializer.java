/*
 * Stream form of an ItemCost: the product goes through Product.serializer, then the amount follows
 * as a long.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.inventory.Product;

class ItemCostSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, ItemCost cost) throws IoException {
	    // write item and amount
	    Product.serializer.write(writer, cost.item);
	    writer.writeLong(cost.amount);
	}

	/**
	 * Builds the object with the empty constructor and sets the fields in the order they were
	 * written, product before amount. No product type check happens on this path.
	 */
	protected ItemCost read(OpReader reader, int version) throws IoException {
		ItemCost cost = new ItemCost();
		
		// read item and amount
        cost.item = (Product) Product.serializer.read(reader);
        cost.amount = reader.readLong();
		
		return cost;
	}

    @Override
    protected Object readBody(OpReader reader, int version) throws IoException {
        return read(reader, version);
    }

    @Override
    protected void writeBody(OpWriter writer, Object o) throws IoException {
        write(writer, (ItemCost) o);
    }

}

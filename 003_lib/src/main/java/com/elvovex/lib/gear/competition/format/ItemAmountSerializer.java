/*
 * Writes and reads an ItemAmount as its product through Product.serializer, followed by the amount
 * as a long, and both directions keep this order.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.inventory.Product;

class ItemAmountSerializer extends AbstractSerializer {
    
    @Override
    protected int getTag() {
        return 1;
    }
    
    protected void write(OpWriter writer, ItemAmount itemAmount) throws IoException {
        // write product and amount
        Product.serializer.write(writer, itemAmount.item);
        writer.writeLong(itemAmount.amount);
    }

    /**
     * Java evaluates constructor arguments left to right, so the product record is read before the
     * long, which matches the order write uses.
     */
    protected ItemAmount read(OpReader reader, int version) throws IoException {
        // read product and amount
        return new ItemAmount((Product) Product.serializer.read(reader), reader.readLong());
    }

    @Override
    protected Object readBody(OpReader reader, int version) throws IoException {
        return read(reader, version);
    }

    @Override
    protected void writeBody(OpWriter writer, Object o) throws IoException {
        write(writer, (ItemAmount) o);
    }

}

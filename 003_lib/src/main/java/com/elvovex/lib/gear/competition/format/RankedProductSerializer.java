/*
 * Writes a RankedProduct as its rank (a long), its product through Product.serializer and its
 * factor through Fraction.SERIALIZER, in that order, and reads it back in the same order.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.numeric.Fraction;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.inventory.Product;

class RankedProductSerializer extends AbstractSerializer {
    
    @Override
    protected int getTag() {
        return 1;
    }
    
    protected void write(OpWriter writer, RankedProduct product) throws IoException {
        // write rank
        writer.writeLong(product.rank);
        
        // write product
        Product.serializer.write(writer, product.item);

        // write factor
        Fraction.SERIALIZER.write(writer, product.factor);
    }

    protected RankedProduct read(OpReader reader, int version) throws IoException {
        // All three reads happen inside the constructor call, and Java evaluates arguments left to
        // right, so rank, product and factor are consumed in the order write produced them.
        RankedProduct product  = null;
        
        // read rank, product and factor
        product = new RankedProduct(reader.readLong(), (Product) Product.serializer.read(reader), (Fraction) Fraction.SERIALIZER.read(reader));
        
        return product;
    }

    @Override
    protected Object readBody(OpReader reader, int version) throws IoException {
        return read(reader, version);
    }

    @Override
    protected void writeBody(OpWriter writer, Object o) throws IoException {
        write(writer, (RankedProduct) o);
    }

}

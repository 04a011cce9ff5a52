/*
 * Writes a product pair as its first product, its second product and then its schedule fraction,
 * each through that type's serializer, and reads the three back into a fresh pair. readBody and
 * writeBody only cast and delegate.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.numeric.Fraction;

class EntrySerializer extends AbstractSerializer { 
    
    @Override
    protected int getTag() {
        return 1;
    }
    
    // methods for writer:

    protected void writeEntry(OpWriter writer, ProductPair entry) throws IoException {
        Product.serializer.write(writer, entry.first);
        Product.serializer.write(writer, entry.second);
        Fraction.SERIALIZER.write(writer, entry.schedule);
    }

    
    // methods for reader:
    
    protected ProductPair readEntry(OpReader reader, int vc) throws IoException {
        // The three reads must keep exactly the order used in writeEntry; swapping first and
        // second would silently turn the pair around, and moving the schedule would misread the
        // stream.
        ProductPair product = new ProductPair();
        product.first = (Product) Product.serializer.read(reader);
        product.second  = (Product) Product.serializer.read(reader);
        product.schedule = (Fraction) Fraction.SERIALIZER.read(reader);
        return product;
    }   

    
    // overwritten methods:
    
    @Override
    protected Object readBody(OpReader reader, int vc) throws IoException {
        return readEntry(reader, vc);
    }
    
    @Override
    protected void writeBody(OpWriter writer, Object o) throws IoException {
        writeEntry(writer, (ProductPair) o);
    }
    
}

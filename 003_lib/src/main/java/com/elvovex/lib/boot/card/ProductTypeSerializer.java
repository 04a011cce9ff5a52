/*
 * Stores a product type as its one-character code and maps the code back through
 * ProductType.fromCode.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Used for serialization of a {@link ProductType} values.
 */
class ProductTypeSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void writeProductType(OpWriter writer, ProductType object) {
        // One char per value: 'C' for consumable and 'P' for possessable.
        writer.writeChar(object.code);
    }

    protected ProductType readProductType(OpReader reader, int version) throws IoException {
        // An unknown code makes fromCode return null, so the reader gets null rather than an
        // error.
        return ProductType.fromCode(reader.readChar());
    }

    @Override
    protected Object readBody(OpReader reader, int version) throws IoException {
        return readProductType(reader, version);
    }

    @Override
    protected void writeBody(OpWriter writer, Object object) {
        writeProductType(writer, (ProductType)object);
    }

}

package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.card.icon.Product;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class ProductOfferSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * The order is product, name, description. read must follow the same order.
	 */
	protected void write(OpWriter writer, ProductOffer target) throws IoException {
		Product.serializer.write(writer, target.product);
		writer.writeString(target.name);
		writer.writeString(target.description);
	}

	protected ProductOffer read(OpReader reader, int version) throws IoException {
		// The owner is left null here. OfferSerializer2 reads it afterwards.
		ProductOffer target = new ProductOffer(null);
		target.product = (Product) Product.serializer.read(reader);
		target.name = reader.readString();
		target.description = reader.readString();
		return target;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object target) throws IoException {
		write(writer, (ProductOffer) target);
	}

}

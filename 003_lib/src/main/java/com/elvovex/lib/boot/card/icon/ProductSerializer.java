package com.elvovex.lib.boot.card.icon;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.contact.Contact;

class ProductSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * The field order must match read: name, category, size, sku, barcode, image.
	 */
	protected void write(OpWriter writer, Product target) throws IoException {
		writer.writeString(target.name);
		CardType.serializer.write(writer, target.category);
		CalendarTime.serializer.write(writer, target.size);
		writer.writeString(target.sku);
		writer.writeString(target.barcode);
		Contact.SERIALIZER.write(writer, target.image);
	}
	
	/**
	 * The version is ignored, so only the version 1 layout can be read.
	 */
	protected Product read(OpReader reader, int version) throws IoException {
		Product target = new Product();
		target.name = reader.readString();
		target.category = (CardType) CardType.serializer.read(reader);
		target.size = (CalendarTime) CalendarTime.serializer.read(reader);
		target.sku = reader.readString();
		target.barcode = reader.readString();
		target.image = (Contact) Contact.SERIALIZER.read(reader);
		return target;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object target) throws IoException {
		write(writer, (Product) target);
	}

}

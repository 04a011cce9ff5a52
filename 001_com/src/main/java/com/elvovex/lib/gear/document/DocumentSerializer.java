package com.elvovex.lib.gear.document;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.core.geo.locale.Locale;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;
import com.elvovex.lib.core.media.Picture;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * Document information is exchanged using the following format:
 * 
 * 		Handle		handle
 * 		GearConfig	owner
 * 		String		name
 * 		String		title
 * 		Picture 	status
 * 		Int			priority
 * 		String		category
 * 		Tier		type
 * 		Locale		kind
 * 		Long		createdTime
 * 		Long		modifiedTime
 * 
 * @see Document
 */
final class DocumentSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	/**
	 * Eleven fields in fixed order; write and read must list them identically, since nothing in
	 * the stream marks which field follows.
	 */
	protected void write(DataWriter writer, Document value) throws IoException {
		// handle
		Handle.serializer.writeNullable(writer, value.handle);
		
		// owner
		GearConfig.serializer.writeNullable(writer, value.user);
		
		// name
		writer.writeString(value.name);
		
		// title
		writer.writeString(value.title);
		
		// status
		Picture.serializer.writeNullable(writer, value.status);
		
		// priority
		writer.writeInt(value.priority);
		
		// category
		writer.writeString(value.category);
		
		// type
		Tier.serializer.writeNullable(writer, value.type);
		
		// kind
		Locale.serializer.writeNullable(writer, value.kind);
		
		// createdTime
		writer.writeLong(value.createdTime);
		
		// modifiedTime
		writer.writeLong(value.modifiedTime);
	}

	/**
	 * Each read consumes exactly what the matching write produced, so inserting a field needs both
	 * methods and a matching change in existing data.
	 */
	protected Document read(DataReader reader, int version) {
		// handle
		Document doc = new Document((Handle)Handle.serializer.readValue(reader));
		
		// owner
		doc.user = (GearConfig)GearConfig.serializer.readValue(reader);
		
		// name
		doc.name = reader.readString();
		
		// title
		doc.title = reader.readString();
		
		// status
		doc.status = (Picture)Picture.serializer.readValue(reader);
		
		// priority
		doc.priority = reader.readInt();

		// category
		doc.category = reader.readString();
		
		// type
		doc.type = (Tier)Tier.serializer.readValue(reader);
		
		// kind
		doc.kind = (Locale)Locale.serializer.readValue(reader);
		
		// createdTime
		doc.createdTime = reader.readLong();
		
		// modifiedTime
		doc.modifiedTime = reader.readLong();
		
		// return result
		return doc;	
	}

	@Override
	protected Object readData(DataReader reader, int version) {
		return read(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object value) throws IoException {
		write(writer, (Document)value);
	}

}

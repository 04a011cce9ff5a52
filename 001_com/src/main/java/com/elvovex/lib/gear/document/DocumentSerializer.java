package com.elvovex.lib.gear.document;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.account.UserId;

/**
 * Document information is exchanged using the following format:
 * 
 * 		Handle		handle
 * 		UserId	owner
 * 		String		name
 * 		String		title
 * 		Picture 	status
 * 		Int			priority
 * 		String		category
 * 		Level		type
 * 		Locale		kind
 * 		Long		createdTime
 * 		Long		modifiedTime
 * 
 * @see Document
 */
final class DocumentSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * Eleven fields in fixed order; write and read must list them identically, since nothing in
	 * the stream marks which field follows.
	 */
	protected void write(OpWriter writer, Document value) throws IoException {
		// handle
		Handle.serializer.write(writer, value.handle);
		
		// owner
		UserId.serializer.write(writer, value.user);
		
		// name
		writer.writeString(value.name);
		
		// title
		writer.writeString(value.title);
		
		// status
		Picture2.serializer.write(writer, value.status);
		
		// priority
		writer.writeInt(value.priority);
		
		// category
		writer.writeString(value.category);
		
		// type
		Level.SERIALIZER.write(writer, value.type);
		
		// kind
		Locale.SERIALIZER.write(writer, value.kind);
		
		// createdTime
		writer.writeLong(value.createdTime);
		
		// modifiedTime
		writer.writeLong(value.modifiedTime);
	}

	/**
	 * Each read consumes exactly what the matching write produced, so inserting a field needs both
	 * methods and a matching change in existing data.
	 */
	protected Document read(OpReader reader, int version) throws IoException {
		// handle
		Document doc = new Document((Handle)Handle.serializer.read(reader));
		
		// owner
		doc.user = (UserId)UserId.serializer.read(reader);
		
		// name
		doc.name = reader.readString();
		
		// title
		doc.title = reader.readString();
		
		// status
		doc.status = (Picture2)Picture2.serializer.read(reader);
		
		// priority
		doc.priority = reader.readInt();

		// category
		doc.category = reader.readString();
		
		// type
		doc.type = (Level)Level.SERIALIZER.read(reader);
		
		// kind
		doc.kind = (Locale)Locale.SERIALIZER.read(reader);
		
		// createdTime
		doc.createdTime = reader.readLong();
		
		// modifiedTime
		doc.modifiedTime = reader.readLong();
		
		// return result
		return doc;	
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		write(writer, (Document)value);
	}

}

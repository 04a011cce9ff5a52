/*
 * Writes all 17 fields of a Listing in a fixed sequence, starting with the property and ending
 * with the two range times, and reads them back in the same sequence. Nested values go through
 * their own types' serializers. Strings, numbers, the nullable flag and the byte array use the
 * writer's primitives. The stream carries no field names, so writeListing and readListing must
 * keep an identical order.
 */
package com.elvovex.lib.gear.ware.image;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.BitArray;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

class ListingSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	/**
	 * Enabled goes through writeNullableBoolean so that a null value survives the round trip.
	 * Count and timestamp are written as plain int and long values.
	 */
	protected void writeListing(OpWriter writer, Listing listing) throws IoException {
		// prop
		IdolProperty.serializer.write(writer, listing.prop);
		
		// owner
		SemanticVersion.SERIALIZER14.write(writer, listing.owner);

		// code
		writer.writeString(listing.code);
		
		// category
		Level.SERIALIZER.write(writer, listing.category);

		// icon
		UserId.serializer.write(writer, listing.icon);

		// label
		writer.writeString(listing.label);
		
		// description
		writer.writeString(listing.description);
		
		// priority
		Picture2.serializer.write(writer, listing.priority);
		
		// count
		writer.writeInt(listing.count);
		
		// tag
		writer.writeString(listing.tag);
		
		// enabled
		writer.writeNullableBoolean(listing.enabled);
		
		// data
		writer.writeBytes2(listing.data);
		
		// media
		BitArray.serializer.write(writer, listing.media);
		
		// notes
		writer.writeString(listing.note);
		
		// timestamp
		writer.writeLong(listing.timestamp);

		// range
		CalendarTime.serializer.write(writer, listing.rangeStart);
		// Start is written before end, and reading them in the other order would swap the range.
		CalendarTime.serializer.write(writer, listing.rangeEnd);
	}
	
	/**
	 * The fields are package-private and assigned directly here. The property is read first
	 * because the constructor requires it.
	 */
	protected Listing readListing(OpReader reader, int version) throws IoException {
		// prop
		Listing listing = new Listing((IdolProperty)IdolProperty.serializer.read(reader));
		
		// owner
		listing.owner = (SemanticVersion)SemanticVersion.SERIALIZER14.read(reader);

		// code
		listing.code = reader.readString();
		
		// category
		listing.category = (Level)Level.SERIALIZER.read(reader);

		// icon
		listing.icon = (UserId)UserId.serializer.read(reader);

		// label
		listing.label = reader.readString();
		
		// description
		listing.description = reader.readString();

		// priority
		listing.priority = (Picture2)Picture2.serializer.read(reader);
		
		// count
		listing.count = reader.readInt();
		
		// tag
		listing.tag = reader.readString();
		
		// enabled
		listing.enabled = reader.readNullableBoolean();
		
		// data
		listing.data = reader.readBytes();
		
		// media
		listing.media = (BitArray)BitArray.serializer.read(reader);
		
		// notes
		listing.note = reader.readString();

		// timestamp
		listing.timestamp = reader.readLong();

		// range
		listing.rangeStart = (CalendarTime)CalendarTime.serializer.read(reader);
		listing.rangeEnd = (CalendarTime)CalendarTime.serializer.read(reader);
		
		return listing;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readListing(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		this.writeListing(writer, (Listing)object);
	}

}

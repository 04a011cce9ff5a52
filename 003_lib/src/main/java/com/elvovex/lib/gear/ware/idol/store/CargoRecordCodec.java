/*
 * Serializes a CargoRecord under tag 1, starting with its inherited PageEntry part and then its
 * own attributes in a fixed order. Each array is written as a presence flag followed, when
 * present, by a count and its elements, so null and empty arrays stay distinct after a round trip.
 * readRecord mirrors writeRecord step by step and rejects negative counts through readCount.
 */
package com.elvovex.lib.gear.ware.idol.store;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.collection.BitArray;
import com.elvovex.lib.gear.cache.page.PageEntry;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

class CargoRecordCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;  // initial version
	}

	protected void writeRecord(OpWriter output, CargoRecord value) throws IoException {
		// write attributes
		PageEntry.serializer.write(output, value);
		SortKey.codec.write(output, value.sort);
		output.writeBoolean(value.enabled);
		output.writeString(value.label);
		// marked may be null, hence the nullable write; created and modified below are handled the
		// same way.
		output.writeNullableBoolean(value.marked);

		// write parts
		if (value.parts != null) {
			// Example: two BitArrays are written as true, 2, then each BitArray; an empty array as
			// true, 0; null as false alone.
			output.writeBoolean(true);

			// write count
			output.writeInt(value.parts.length);

			// write array
			for (int i = 0; i < value.parts.length; i++) {
				BitArray.serializer.write(output, value.parts[i]);
			}

		} else {
			output.writeBoolean(false);
		}
		
		// write names
		if (value.names != null) {
			output.writeBoolean(true);

			// write count
			output.writeInt(value.names.length);

			// write array
			for (int i = 0; i < value.names.length; i++) {
				// Each name goes through writeString; the count written before them tells
				// readRecord how many to read.
				output.writeString(value.names[i]);
			}

		} else {
			output.writeBoolean(false);
		}
		
		// write remaining attributes
		output.writeNullableLong(value.created);
		output.writeNullableLong(value.modified);
		CalendarTime.serializer.write(output, value.owner);
		CalendarTime.serializer.write(output, value.editor);
	}
	
	protected CargoRecord readRecord(OpReader input, int version) throws IoException {
		CargoRecord value = new CargoRecord();
		
		// read attributes
		PageEntry.serializer.writeTo(input, value);
		// Decoded through SortKey.codec, so an unknown byte fails there rather than here.
		value.sort = (SortKey) SortKey.codec.read(input);
		value.enabled = input.readBoolean();
		value.label = input.readString();
		value.marked = input.readNullableBoolean();
		
		// read parts
		if (input.readBoolean()) {
			// read count
			int count = readCount(input);
			
			// read array
			List<BitArray> parts = new ArrayList<BitArray>();
			// Elements are read one at a time into a list, which is then copied into an array of
			// the list's size. An encoded count of 0 therefore yields an empty array, not null.
			for (int i = 0; i < count; i++) {
				parts.add((BitArray) BitArray.serializer.read(input));
			}
			value.parts = parts.toArray(new BitArray[parts.size()]);
			
		} else {
			// A false flag restores null, keeping null distinct from an empty array.
			value.parts = (BitArray[]) null;
		}
		
		// read names
		if (input.readBoolean()) {
			// read count
			int count = readCount(input);
			
			// read array
			List<String> names = new ArrayList<String>();
			for (int i = 0; i < count; i++) {
				names.add(input.readString());
			}
			value.names = names.toArray(new String[names.size()]);
			
		} else {
			value.names = (String[]) null;
		}
		
		// read remaining attributes
		value.created = input.readNullableLong();
		value.modified = input.readNullableLong();
		value.owner = (CalendarTime) CalendarTime.serializer.read(input);
		value.editor = (CalendarTime) CalendarTime.serializer.read(input);
		return value;
	}
	
	private static int readCount(OpReader input) throws IoException {
		int count = input.readInt();
		// writeRecord writes only array lengths, so it never produces a negative count. A negative
		// count read here stops the read with IllegalArgumentException, while 0 is accepted.
		if (count < 0) {
			throw new IllegalArgumentException("Invalid element count: " + count);
		}
		return count;
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readRecord(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object object) throws IoException {
		writeRecord(output, (CargoRecord) object);
	}
	
}

/*
 * Writes a session set as a count, then each address in set order, then the updated time; read
 * consumes the same sequence to rebuild the set and its timestamp.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.locale.Locale;

final class PlaySessionSetSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {return 1;}

	protected void write(OpWriter to, PlaySessionSet item) throws IoException {
		// The count prefix tells read how many addresses to expect; an empty set writes 0 followed
		// only by the time.
		to.writeInt(item.addresses.size());
		for (int i = 0; i < item.addresses.size(); i++) {
			Locale address = (Locale)item.addresses.get(i);
			Locale.SERIALIZER.write(to, address);
		}
		CalendarTime.serializer.write(to, item.updated);
	}

	protected PlaySessionSet read(OpReader from, int version) throws IoException {
		PlaySessionSet item = new PlaySessionSet();
		int size = from.readInt();
		// Sized at the count plus 4; for example, 3 addresses give 8.
		item.addresses = new OrderedObjectSet(size+4);
		for (int i = 0; i < size; i++) {
			Locale address = (Locale)Locale.SERIALIZER.read(from);
			// Addresses are added to the raw set, so updated is never touched here and comes only
			// from the stream.
			item.addresses.add(address);
		}
		// The time is written last, so it can only be read after every address.
		item.updated = (CalendarTime)CalendarTime.serializer.read(from);
		return item;
	}

	@Override
	protected Object readBody(OpReader from, int version) throws IoException {
		return read(from, version);
	}
	
	@Override
	protected void writeBody(OpWriter to, Object item) throws IoException {
		write(to, (PlaySessionSet)item);
	}

}

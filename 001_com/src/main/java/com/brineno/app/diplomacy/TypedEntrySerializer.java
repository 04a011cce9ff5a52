/*
 * Saves a TypedEntry by writing only its AlertType through AlertType.SERIALIZER. Reading fills a
 * fresh no-arg TypedEntry with that kind, so key, time and requirement come back as null, 0 and
 * null.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class TypedEntrySerializer extends ObjectSerializer  {

	TypedEntrySerializer() {
	}

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeEntry(OpWriter stream, World world, TypedEntry topic) throws IoException {
		AlertType.SERIALIZER.write(stream, topic.kind);
	}
	
	protected TypedEntry readEntry(OpReader stream, World world, int version) throws IoException {
		TypedEntry topic = new TypedEntry();

		topic.kind = (AlertType)AlertType.SERIALIZER.read(stream);
		
		return topic;
	}

	@Override
	protected Object readValue(OpReader stream, Object object2, int firstVersion) throws IoException {
		return readEntry(stream, (World)object2, firstVersion);		
	}

	/**
	 * writeValue receives the world first and the entry second, while readValue gets the world as
	 * its second argument; the casts follow that order.
	 */
	@Override
	protected void writeValue(OpWriter stream, Object object, Object object2) throws IoException {
		writeEntry(stream, (World)object, (TypedEntry)object2);
	}
}

/*
 * Encodes a mapping as an entry count followed by pairs of pack id and session set in key order,
 * and decodes it by reading the count and rebuilding the map from that many pairs.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.ware.download.PackId;

final class PlayMappingSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {return 1;}

	protected void write(OpWriter to, PlayMapping item) throws IoException {
		// The count goes first so read knows how many pairs follow; a map with no entries writes
		// only 0.
		to.writeInt(item.entries.size());
		for (int i = 0; i < item.entries.size(); i++) {
			PackId key = (PackId)item.entries.keyAt(i);
			PackId.serializer.write(to, key);
			PlaySessionSet.serializer.write(to, item.entries.get(key));
		}
	}

	protected PlayMapping read(OpReader from, int version) throws IoException {
		PlayMapping item = new PlayMapping();
		int size = from.readInt();
		// Sizes the new map at the count plus 4; for example, 10 entries give 14.
		item.entries = new OrderedMap(size+4);
		for (int i = 0; i < size; i++) {
			PackId key = (PackId)PackId.serializer.read(from);
			// Key and set are read in the order write emitted them.
			item.entries.put(key, PlaySessionSet.serializer.read(from));
		}
		return item;
	}

	@Override
	protected Object readBody(OpReader from, int version) throws IoException {
		return read(from, version);
	}
	
	@Override
	protected void writeBody(OpWriter to, Object item) throws IoException {
		write(to, (PlayMapping)item);
	}

}

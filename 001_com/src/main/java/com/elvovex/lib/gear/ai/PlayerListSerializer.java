/*
 * Writes a player list under tag 1 as an int count, then each entry's user id and string value in
 * map order. Reading follows the same layout.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.account.UserId;

final class PlayerListSerializer extends AbstractSerializer {
	
	PlayerListSerializer() {
		super();
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeList(OpWriter writer, PlayerList list) throws IoException {
		// The count comes first so the reader knows how many pairs follow.
		writer.writeInt(list.entries.size());
		int count = list.entries.size();
		for (int i=0; i<count; i++) {
			UserId user = (UserId)list.entries.keyAt(i);
			UserId.serializer.write(writer, user);
			writer.writeString((String)list.entries.get(user));
		}
	}
	
	protected PlayerList readList(OpReader reader, int bits) throws IoException {
		PlayerList result = new PlayerList();
		
		int count = reader.readInt();
		// A negative count from corrupt input is rejected before anything is allocated.
		if (count < 0) {
			throw new IllegalArgumentException("Invalid player count: " + count);
		}
		// Initial capacity is capped at 16, so a large count read from the stream cannot force a
		// large allocation up front.
		result.entries = new OrderedMap(Math.min(count, 16));
		for (int i=0; i<count; i++) {
			// The user id is read before its string, matching the write order.
			result.entries.put(UserId.serializer.read(reader), reader.readString());
		}
		
		return result;
	}

	@Override
	protected Object readBody(OpReader reader, int bits) throws IoException {
		return readList(reader, bits);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		writeList(writer, (PlayerList)object);
	}

}

/*
 * Serializer with tag 1 that writes an ItemSet as its GearServer state, through the supplied
 * Serializer, followed by a seat count and each Seat through Seat.SERIALIZER. Reading follows the
 * same order and rebuilds the items as an OrderedMap keyed by each seat's user id.
 */
package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.game.director.GearServer;
import com.elvovex.lib.gear.game.ai.Seat;

final class WorldSerializer extends ObjectSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected Object readValue(OpReader in, Object coin, int version) throws IoException {
		return readWorld(in, (Serializer) coin, version);
	}

	@Override
	protected void writeValue(OpWriter out, Object cout, Object object) throws IoException {
		writeWorld(out, (Serializer) cout, (ItemSet) object);
	}
	
	protected void writeWorld(OpWriter out, Serializer cout, ItemSet world) throws IoException {
		// write gear server state
		cout.write(out, world.gear);
		// write players
		out.writeInt(world.items.size());
		for (int i=0; i<world.items.size(); i++) {
			// Every item is cast to Seat, so an ItemSet holding anything else fails here with a
			// ClassCastException partway through the write.
			Seat.SERIALIZER.write(out, (Seat) world.items.get(i));
		}
	}
	
	protected ItemSet readWorld(OpReader in, Serializer cin, int version) throws IoException {
		ItemSet world = new ItemSet();
		// read state
		world.gear = (GearServer) cin.read(in);
		// read players
		int size = in.readInt();
		// Entries are keyed by getUserId, so seats that share a user id collide on the same key
		// when read back.
		world.items = new OrderedMap(size);
		for (int i=0; i<size; i++) {
			Seat player = (Seat) Seat.SERIALIZER.read(in);
			world.items.put(player.getUserId(), player);
		}
		return world;
	}
	
}

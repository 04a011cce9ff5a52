/*
 * Saves and restores a Negotiation field by field in a fixed order: partner key, start turn, mode,
 * last turn, accepted flag, and then the offered and requested players, each written as a count
 * followed by player keys. Players are stored by key and resolved through the World on read, so
 * the world's players must already be loaded when a negotiation is read. Read and write must keep
 * exactly the same order.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.collection.ObjectList;

final class NegotiationSerializer extends ObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeNegotiation(OpWriter out, World world, Negotiation negotiation) throws IoException {
		// partner
		ByteValue.SERIALIZER.write(out, negotiation.partner != null ? negotiation.partner.getKey() : null);
		
		// start turn
		out.writeLong(negotiation.startTurn);
		
		// mode
		Nation.SERIALIZER.write(out, negotiation.mode);
		
		// last turn
		out.writeLong(negotiation.lastTurn);
		
		// finalized
		out.writeBoolean(negotiation.accepted);
		
		// offered
		out.writeInt(negotiation.offered.size());
		for (int q=0; q<negotiation.offered.size(); q++) {
			ByteValue.SERIALIZER.write(out, ((Player)negotiation.offered.get(q)).getKey());
		}
		
		// requested
		out.writeInt(negotiation.requested.size());
		for (int q=0; q<negotiation.requested.size(); q++) {
			ByteValue.SERIALIZER.write(out, ((Player)negotiation.requested.get(q)).getKey());
		}
	}
	
	protected Negotiation readNegotiation(OpReader in, World world, int version) throws IoException {
		Negotiation negotiation = new Negotiation();
		
		// partner
		ByteValue partnerKey = (ByteValue) ByteValue.SERIALIZER.read(in);
		// A negotiation without a partner was written with a null key, so it reads back as null
		// without a player lookup.
		negotiation.partner = partnerKey != null ? world.getPlayerByKey(partnerKey) : null;
		
		// start turn
		negotiation.startTurn = in.readLong();
		
		// mode
		negotiation.mode = (Nation)Nation.SERIALIZER.read(in);

		// last turn
		negotiation.lastTurn = in.readLong();
		
		// finalized
		negotiation.accepted = in.readBoolean();
		
		// offered
		int offeredCount = in.readInt();
		// The capacity is taken from the stored count but capped at the world's player count, so a
		// count above the number of players does not preallocate a larger list.
		negotiation.offered = new ObjectList(initialCapacity(offeredCount, world));
		for (int q=0; q<offeredCount; q++) {
			negotiation.offered.add(world.getPlayerByKey((ByteValue) ByteValue.SERIALIZER.read(in)));
		}
		
		// requested
		int requestedCount = in.readInt();
		negotiation.requested = new ObjectList(initialCapacity(requestedCount, world));
		for (int q=0; q<requestedCount; q++) {
			negotiation.requested.add(world.getPlayerByKey((ByteValue) ByteValue.SERIALIZER.read(in)));
		}
		
		return negotiation;
	}
	
	private static int initialCapacity(int count, World world) {
		if (count <= 0) {
			return 16;
		}
		// For example, 3 stored entries in a world of 8 players give 3 + 16 = 19, and 50 entries
		// give 8 + 16 = 24. A count of zero or less gives 16.
		return Math.min(count, world.count()) + 16;
	}

	@Override
	protected Object readValue(OpReader in, Object data, int version) throws IoException {
		return readNegotiation(in, (World) data, version);
	}

	@Override
	protected void writeValue(OpWriter out, Object data, Object item) throws IoException {
		writeNegotiation(out, (World) data, (Negotiation) item);	
	}

}

package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.core.util.io.DataReader;
import com.elvovex.lib.core.util.io.DataWriter;
import com.elvovex.lib.core.util.list.ObjectList;

/**
 * Field order here must match readNegotiation exactly, since the stream holds no field tags.
 */
final class NegotiationSerializer extends AbstractPairCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeNegotiation(DataWriter out, World world, Negotiation negotiation) throws IoException {
		// partner
		Octet.serializer.writeNullable(out, negotiation.partner != null ? negotiation.partner.getKey() : null);
		
		// start turn
		out.writeLong(negotiation.startTurn);
		
		// mode
		Nation.SERIALIZER.writeNullable(out, negotiation.mode);
		
		// last turn
		out.writeLong(negotiation.lastTurn);
		
		// finalized
		out.writeBoolean(negotiation.accepted);
		
		// offered
		out.writeInt(negotiation.offered.size());
		for (int q=0; q<negotiation.offered.size(); q++) {
			// Entries are written by key only and rebuilt through world lookup on read.
			Octet.serializer.writeNullable(out, ((Player)negotiation.offered.get(q)).getKey());
		}
		
		// requested
		out.writeInt(negotiation.requested.size());
		for (int q=0; q<negotiation.requested.size(); q++) {
			Octet.serializer.writeNullable(out, ((Player)negotiation.requested.get(q)).getKey());
		}
	}
	
	protected Negotiation readNegotiation(DataReader in, World world, int version) {
		Negotiation negotiation = new Negotiation();
		
		// partner
		Octet partnerKey = (Octet) Octet.serializer.readValue(in);
		// A null key restores a null partner, the same state as after reset().
		negotiation.partner = partnerKey != null ? world.getPlayer(partnerKey) : null;
		
		// start turn
		negotiation.startTurn = in.readLong();
		
		// mode
		negotiation.mode = (Nation)Nation.SERIALIZER.readValue(in);

		// last turn
		negotiation.lastTurn = in.readLong();
		
		// finalized
		negotiation.accepted = in.readBoolean();
		
		// offered
		int offeredCount = in.readInt();
		// Capacity is capped by the player count, so a large or corrupt count does not reserve a
		// huge list.
		negotiation.offered = new ObjectList(initialCapacity(offeredCount, world));
		for (int q=0; q<offeredCount; q++) {
			// Keys are resolved through the world, so the players must already be loaded when this
			// runs.
			negotiation.offered.add(world.getPlayer((Octet) Octet.serializer.readValue(in)));
		}
		
		// requested
		int requestedCount = in.readInt();
		negotiation.requested = new ObjectList(initialCapacity(requestedCount, world));
		for (int q=0; q<requestedCount; q++) {
			negotiation.requested.add(world.getPlayer((Octet) Octet.serializer.readValue(in)));
		}
		
		return negotiation;
	}
	
	private static int initialCapacity(int count, World world) {
		if (count <= 0) {
			// A zero or negative count gives a default size and the loop below reads nothing.
			return 16;
		}
		return Math.min(count, world.count()) + 16;
	}

	@Override
	protected Object readPairData(DataReader in, Object data, int version) {
		return readNegotiation(in, (World) data, version);
	}

	@Override
	protected void writePairData(DataWriter out, Object data, Object item) throws IoException {
		writeNegotiation(out, (World) data, (Negotiation) item);	
	}

}
